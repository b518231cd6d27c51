/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.briravo.zjjy.course.bean;

public class DLBKListBean {
}
