/*
 * Builds lists of menu entries, each made of a name, a short description, an integer type and a
 * drawable resource id. getItemInfo either maps a supplied list of ids onto fixed entries, keeping
 * the supplied order, or returns one fixed list of all eleven entries when isQy is false. Each
 * entry keeps the same name, type and icon in both branches, so type identifies an entry whichever
 * path built the list.
 */
package com.briravo.zjjy.questionbank.bean;

import com.briravo.zjjy.R;

import java.util.ArrayList;
import java.util.List;

public class TkHomeItemBean {

    private String name;
    private String des;
    /**
     * type is not the same number as the id that selects the entry; for example id "1" yields type
     * 3 and id "3" yields type 2.
     */
    private Integer type;
    /**
     * Holds an Android R.drawable resource id, an int boxed as Integer.
     */
    private Integer resourceId;

    public TkHomeItemBean(String name, String des, Integer type,Integer resourceId) {
        this.name = name;
        this.des = des;
        this.type = type;
        this.resourceId=resourceId;
    }
    /**
     * Leaves all four fields null; a bean made this way is still enough for calling getItemInfo,
     * which reads no instance fields.
     */
    public TkHomeItemBean() {
    }
    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getResourceId() {
        return resourceId;
    }

    public void setResourceId(Integer resourceId) {
        this.resourceId = resourceId;
    }

    /**
     * Returns a new ArrayList on each call; listData is only read when isQy is true, so in the
     * other case it may be null.
     */
    public List<TkHomeItemBean> getItemInfo(boolean isQy, List<ExamTypeListBean.DataDTO> listData) {

        List<TkHomeItemBean> list = new ArrayList<>();

        // Here the output holds only the ids found in listData, in listData's order, so the
        // caller's data sets the order rather than the id values.
        if (isQy) {

            /**有企业的情况*/

//          0:" 章节练习",//
//          1:" 历年真题",//
//          2:" 模拟试卷",//
//          3:" 每日一练",//
//          4:" 易错题",//
//          5:" 月测试题",//
//          6:" 周测试题",//
//          7:" 考后估分"
//          9:"通关测试",
//          10:"课后训练"
//          11:"闯关大挑战"

            for (ExamTypeListBean.DataDTO item : listData
            ) {

                // Each id is tested with equals against string literals called on getId(), so a
                // null id throws NullPointerException, and ids outside the handled set, such as
                // "8", add nothing. Example: ids ["3", "0", "8", "3"] give three entries with
                // types 2, 1 and 2, since duplicates are kept.
                if (item.getId().equals("0")) {
                    TkHomeItemBean itemBean = new TkHomeItemBean("章节练习", "专项练习 攻克难关", 1,  R.drawable.ic_tk_home_1);
                    list.add(itemBean);
                } else if (item.getId().equals("1")) {
                    TkHomeItemBean itemBean = new TkHomeItemBean("历年真题", "往年真题 0/" +"0", 3,  R.drawable.ic_tk_home_3);
                    list.add(itemBean);
                } else if (item.getId().equals("2")) {
                    TkHomeItemBean itemBean = new TkHomeItemBean("模拟试卷", "实战演练 0/" +  "0", 4,  R.drawable.ic_tk_home_4);
                    list.add(itemBean);
                } else if (item.getId().equals("3")) {
                    TkHomeItemBean itemBean = new TkHomeItemBean("每日一练", "今日完成 0/" + "0", 2,  R.drawable.ic_tk_home_2);
                    list.add(itemBean);
                } else if (item.getId().equals("4")) {
                    TkHomeItemBean itemBean = new TkHomeItemBean("易错题", "重视易错 绝不出错", 7,  R.drawable.ic_tk_home_5);
                    list.add(itemBean);
                } else if (item.getId().equals("5")) {
                    TkHomeItemBean itemBean = new TkHomeItemBean("月测试题", "紧跟进度 验收成果", 6,  R.drawable.ic_tk_home_7);
                    list.add(itemBean);
                } else if (item.getId().equals("6")) {
                    TkHomeItemBean itemBean = new TkHomeItemBean("周测试题", "每周测试 巩固知识", 5,  R.drawable.ic_tk_home_6);
                    list.add(itemBean);
                } else if (item.getId().equals("7")) {
                    // id "7" maps to type 10 and id "9" to type 8, so type order here does not
                    // follow id order.
                    TkHomeItemBean itemBean = new TkHomeItemBean("考后估分", "考试估分小能手", 10,  R.drawable.ic_tk_home_8);
                    list.add(itemBean);
                } else if (item.getId().equals("9")) {
                    TkHomeItemBean itemBean = new TkHomeItemBean("通关测试", "找出问题 重点突破", 8,  R.drawable.ic_tk_hoome_11);
                    list.add(itemBean);
                } else if (item.getId().equals("10")) {
                    TkHomeItemBean itemBean = new TkHomeItemBean("课后训练", "深化理解 提升效率", 9,  R.drawable.ic_tk_home_10);
                    list.add(itemBean);
                }else if (item.getId().equals("11")) {
                    // Last handled id; an empty listData runs the loop zero times and the method
                    // returns an empty list.
                    TkHomeItemBean itemBean = new TkHomeItemBean("闯关大挑战", "关关相连 步步为赢", 11,  R.drawable.ic_tk_home_12);
                    list.add(itemBean);
                }
            }

        } else {

            //没有企业的情况


//                章节练习
//                每日一练
//                历年真题
//                模拟试卷
//                周测试题
//                月测试题
//                易错题
//                通关测试 -- 靠后
//                课后训练 -- 靠后
//                考后估分 -- 靠后
//                闯关大挑战 -- 靠后


            TkHomeItemBean itemBean1 = new TkHomeItemBean("章节练习", "专项练习 攻克难关", 1,  R.drawable.ic_tk_home_1);
            // Eleven entries are always added here regardless of listData, and they come out in
            // ascending type order, 1 through 11.
            list.add(itemBean1);

            TkHomeItemBean itemBean2 = new TkHomeItemBean("每日一练", "今日完成 0/" + "0", 2,  R.drawable.ic_tk_home_2);
            list.add(itemBean2);


            TkHomeItemBean itemBean3 = new TkHomeItemBean("历年真题", "今日完成 0/" + "0", 3,  R.drawable.ic_tk_home_3);
            list.add(itemBean3);


            TkHomeItemBean itemBean4 = new TkHomeItemBean("模拟试卷", "今日完成 0/" +  "0", 4,  R.drawable.ic_tk_home_4);
            list.add(itemBean4);


            TkHomeItemBean itemBean5 = new TkHomeItemBean("周测试题", "每周测试 巩固知识", 5,  R.drawable.ic_tk_home_6);
            list.add(itemBean5);


            TkHomeItemBean itemBean6 = new TkHomeItemBean("月测试题", "紧跟进度 验收成果", 6,  R.drawable.ic_tk_home_7);
            list.add(itemBean6);


            TkHomeItemBean itemBean7 = new TkHomeItemBean("易错题", "重视易错 绝不出错", 7,  R.drawable.ic_tk_home_5);
            list.add(itemBean7);

            TkHomeItemBean itemBean8 = new TkHomeItemBean("通关测试", "找出问题 重点突破", 8,  R.drawable.ic_tk_hoome_11);
            list.add(itemBean8);

            TkHomeItemBean itemBean9 = new TkHomeItemBean("课后训练", "深化理解 提升效率", 9,  R.drawable.ic_tk_home_10);
            list.add(itemBean9);

            TkHomeItemBean itemBean10 = new TkHomeItemBean("考后估分", "考试估分小能手", 10,  R.drawable.ic_tk_home_8);
            list.add(itemBean10);


            TkHomeItemBean itemBean11 = new TkHomeItemBean("闯关大挑战", "关关相连 步步为赢", 11,  R.drawable.ic_tk_home_12);
            list.add(itemBean11);


        }


        // Both branches return this freshly built list, so the caller can change it without
        // affecting later calls.
        return list;
    }

}
