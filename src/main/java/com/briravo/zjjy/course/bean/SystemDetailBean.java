/*
 * Holds a detail record under a string code and message: id, name, cover, a min and max price,
 * description, end time, a protocol file URL, three label lists, subject price data and marketing
 * activities. Prices and amounts are all strings, so the class does no arithmetic or range checks,
 * and a minPrice above maxPrice is not caught here. Only ClassesActivityDTO is Serializable, and
 * its canUse and checkType are the only fields that can be changed.
 */
package com.briravo.zjjy.course.bean;

import java.io.Serializable;
import java.util.List;

public class SystemDetailBean {

    private String code;
    private String msg;
    private DataDTO data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        private String id;
        private String name;
        private String coverPicture;
        /**
         * Compared as text, "9" sorts after "10", so a minPrice of "9" and a maxPrice of "10" look
         * reversed; parse both to numbers before comparing.
         */
        private String minPrice;
        private String maxPrice;
        private String description;
        private String endTime;
        private String protocolFileUrl;
        /**
         * Three plain string lists, each null until assigned, so check before iterating.
         */
        private List<String> supportingMaterialLabels;
        private List<String> supportingServiceLabels;
        private List<String> afterSalesLabels;
        /**
         * A single activity kept beside classesActivityDTOList, a list of the same type; the class
         * never relates the two.
         */
        private ClassesSubjectDataDTO classesSubjectData;
        private ClassesActivityDTO classesActivity;
        private List<ClassesActivityDTO> classesActivityDTOList;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCoverPicture() {
            return coverPicture;
        }

        public String getMinPrice() {
            return minPrice;
        }

        public String getMaxPrice() {
            return maxPrice;
        }

        public String getDescription() {
            return description;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getProtocolFileUrl() {
            return protocolFileUrl;
        }

        public List<String> getSupportingMaterialLabels() {
            return supportingMaterialLabels;
        }

        public List<String> getSupportingServiceLabels() {
            return supportingServiceLabels;
        }

        public List<String> getAfterSalesLabels() {
            return afterSalesLabels;
        }

        public ClassesSubjectDataDTO getClassesSubjectData() {
            return classesSubjectData;
        }

        public ClassesActivityDTO getClassesActivity() {
            return classesActivity;
        }

        public List<ClassesActivityDTO> getClassesActivityDTOList() {
            return classesActivityDTOList;
        }

        public static class ClassesSubjectDataDTO {

            /**
             * Two lists whose entries have identical fields in separate classes; an entry of one
             * cannot be put in the other.
             */
            private List<AllClassesPriceListDTO> allClassesPriceList;
            private List<ClassesPriceListDTO> classesPriceList;

            public List<AllClassesPriceListDTO> getAllClassesPriceList() {
                return allClassesPriceList;
            }

            public List<ClassesPriceListDTO> getClassesPriceList() {
                return classesPriceList;
            }

            public static class AllClassesPriceListDTO {

                private String id;
                private String name;
                private String price;
                private String marketPrice;
                /**
                 * A string, so sorting by it as text puts "10" before "2"; parse it before
                 * ordering entries.
                 */
                private String indexes;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getPrice() {
                    return price;
                }

                public String getMarketPrice() {
                    return marketPrice;
                }

                public String getIndexes() {
                    return indexes;
                }
            }

            public static class ClassesPriceListDTO {

                private String id;
                private String name;
                private String price;
                private String marketPrice;
                private String indexes;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getPrice() {
                    return price;
                }

                public String getMarketPrice() {
                    return marketPrice;
                }

                public String getIndexes() {
                    return indexes;
                }
            }
        }

        /**
         * Serializable on its own, unlike the DataDTO that holds it, so a single activity can go
         * through Java serialization without the rest of the detail; it declares no
         * serialVersionUID, so Java derives one from its fields.
         */
        public static class ClassesActivityDTO implements Serializable {

            private String id;
            private String name;
            private String content;
            private String marketingType;
            private String discountType;
            /**
             * money and threshold are text; to test whether an amount meets a threshold both must
             * be parsed first, since "100" against "99.5" gives 100 >= 99.5 as numbers while a
             * text comparison ranks "100" below "99.5".
             */
            private String money;
            private String threshold;
            private String useCombined;
            private String remainDuration;
            private String endEffectTime;
            /**
             * canUse and checkType are ints that start at 0 when never set; this class gives no
             * meaning to their values.
             */
            private int canUse;
            private int checkType;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getContent() {
                return content;
            }

            public String getMarketingType() {
                return marketingType;
            }

            public String getDiscountType() {
                return discountType;
            }

            public String getMoney() {
                return money;
            }

            public String getThreshold() {
                return threshold;
            }

            public String getUseCombined() {
                return useCombined;
            }

            public String getRemainDuration() {
                return remainDuration;
            }

            public String getEndEffectTime() {
                return endEffectTime;
            }

            public int getCanUse() {
                return canUse;
            }

            public void setCanUse(int canUse) {
                this.canUse = canUse;
            }

            public int getCheckType() {
                return checkType;
            }

            public void setCheckType(int checkType) {
                this.checkType = checkType;
            }
        }
    }
}
