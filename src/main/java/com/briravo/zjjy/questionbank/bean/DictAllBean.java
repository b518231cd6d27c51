/*
 * Holds a response whose data section carries five separate lists of TypeDTO, one per field. Each
 * getter returns its list itself, without copying, and null for a list that was never filled in.
 */
package com.briravo.zjjy.questionbank.bean;

import com.briravo.zjjy.course.bean.TypeDTO;

import java.util.List;

public class DictAllBean {

    private String code;
    private DataDTO data;

    public String getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        /**
         * Field names contain underscores, and the getters repeat them as they are, for example
         * getCrm_education.
         */
        private List<TypeDTO> crm_education;
        private List<TypeDTO> dayi_problem_type;
        private List<TypeDTO> sys_feedback_type;
        private List<TypeDTO> tiku_exam_paper_type;
        private List<TypeDTO> tiku_question_error_type;

        public List<TypeDTO> getCrm_education() {
            return crm_education;
        }

        public List<TypeDTO> getDayi_problem_type() {
            return dayi_problem_type;
        }

        public List<TypeDTO> getSys_feedback_type() {
            return sys_feedback_type;
        }

        public List<TypeDTO> getTiku_exam_paper_type() {
            return tiku_exam_paper_type;
        }

        public List<TypeDTO> getTiku_question_error_type() {
            return tiku_question_error_type;
        }
    }
}
