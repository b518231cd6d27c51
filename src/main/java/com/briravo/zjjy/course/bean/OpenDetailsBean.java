/*
 * Holds details of an open course under a string code: id, title, cover, description, end time,
 * subject and project ids, project name, a list of ChildrenDTO children and a list of teachers,
 * each teacher with its own project list. Only the children list can be replaced through a setter;
 * everything else has getters only.
 */
package com.briravo.zjjy.course.bean;

import java.io.Serializable;
import java.util.List;

public class OpenDetailsBean {

    private String code;
    private DataDTO data;

    public String getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    /**
     * Serializable, so the data object can go through Java serialization, which also writes each
     * non-null object its fields reach; TeacherDTO and ProjectListDTO are Serializable too, as
     * that requires, while OpenDetailsBean itself is not and cannot be written this way. None of
     * the three declares a serialVersionUID, so Java derives one from each class's shape, and
     * adding or removing fields changes it.
     */
    public static class DataDTO implements Serializable {

        private String id;
        private String title;
        private String coverImage;
        private String description;
        private String endTime;
        private String subjectId;
        private String projectId;
        private String projectName;
        private List<ChildrenDTO> children;
        private List<TeacherDTO> teacherList;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public String getDescription() {
            return description;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getSubjectId() {
            return subjectId;
        }

        public String getProjectId() {
            return projectId;
        }

        public String getProjectName() {
            return projectName;
        }

        public List<ChildrenDTO> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenDTO> children) {
            this.children = children;
        }

        public List<TeacherDTO> getTeacherList() {
            return teacherList;
        }

        public static class TeacherDTO implements Serializable {

            private String name;
            private String picture;
            private String introduction;
            private String trait;
            private List<ProjectListDTO> projectList;

            public String getName() {
                return name;
            }

            public String getPicture() {
                return picture;
            }

            public String getIntroduction() {
                return introduction;
            }

            public String getTrait() {
                return trait;
            }

            public List<ProjectListDTO> getProjectList() {
                return projectList;
            }

            public static class ProjectListDTO implements Serializable {

                private String name;

                public String getName() {
                    return name;
                }
            }
        }
    }
}
