/*
 * A reply with a code, a msg and one data block holding four lists: banners, live entries of the
 * shared LiveBean type, classes and videos. Each list getter returns the stored list itself, or
 * null when the block lacks it, so callers check before iterating. The nested types expose only
 * getters, except that BannerListDTO also has a one-argument constructor that sets just the image.
 */
package com.briravo.zjjy.home.bean;

import com.briravo.zjjy.course.bean.LiveBean;

import java.util.List;

public class HomeListBean {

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

        private List<BannerListDTO> bannerList;
        /**
         * liveList reuses course.bean.LiveBean, the same element type LatelyLiveListBean carries,
         * so entries from either reply have one type.
         */
        private List<LiveBean> liveList;
        private List<ClassesListDTO> classesList;
        private List<VideoListDTO> videoList;

        public List<BannerListDTO> getBannerList() {
            return bannerList;
        }

        public List<LiveBean> getLiveList() {
            return liveList;
        }

        public List<ClassesListDTO> getClassesList() {
            return classesList;
        }

        public List<VideoListDTO> getVideoList() {
            return videoList;
        }

        public static class BannerListDTO {

            private String image;
            private String url;
            private String title;

            public BannerListDTO() {
            }

            /**
             * Sets only image, so url and title stay null, and anything reading them from an item
             * built this way must handle null.
             */
            public BannerListDTO(String image) {
                this.image = image;
            }

            public String getImage() {
                return image;
            }

            public String getUrl() {
                return url;
            }

            public String getTitle() {
                return title;
            }
        }

        public static class ClassesListDTO {

            private String id;
            private String name;
            private String coverPicture;
            private String minPrice;
            private String maxPrice;
            private String courseCount;
            /**
             * hot and preview are ints here, while SystemListBean.DataDTO1 keeps preview as a
             * String, so the two fields can't be read interchangeably.
             */
            private int hot;
            private int preview;
            private List<String> afterSalesLabels;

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

            public String getCourseCount() {
                return courseCount;
            }

            public int getHot() {
                return hot;
            }

            public int getPreview() {
                return preview;
            }

            public List<String> getAfterSalesLabels() {
                return afterSalesLabels;
            }
        }

        public static class VideoListDTO {

            private String id;
            private String title;
            private String coverPicture;
            private String teacherName;
            private int videoCount;
            /**
             * videoCount is a primitive and defaults to 0, but hot is a boxed Integer and stays
             * null when unset, so unboxing it unchecked throws NullPointerException.
             */
            private Integer hot;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getCoverPicture() {
                return coverPicture;
            }

            public String getTeacherName() {
                return teacherName;
            }

            public int getVideoCount() {
                return videoCount;
            }

            public Integer getHot() {
                return hot;
            }
        }
    }
}
