/*
 * Declares an empty class with no fields or methods.
 */
package com.briravo.zjjy.study.bean;

public class LiveCourseBean {
}
