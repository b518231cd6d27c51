/*
 * Holds a response made of a code, a message and one nested record of 102 values, and carries it
 * across Android Parcel boundaries. The record's field names group its values into alloc, create,
 * enroll, graduate, identity, img, order, register, verify and a few other families. On writing,
 * the outer object writes code and msg as strings and then passes the nested record to
 * Parcel.writeParcelable, which in turn calls the record's own writeToParcel. On reading, the
 * steps run in reverse, either through each class's CREATOR and Parcel constructor or through
 * readFromParcel on an existing object. Every read path must consume values in exactly the order
 * the matching writeToParcel produced them. So for each class, the write method, the Parcel
 * constructor and readFromParcel form one contract that must change together. Apart from that
 * contract, both classes are plain mutable holders whose accessors do no checking.
 */
package com.briravo.zjjy.study.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable wrapper with three parts: a status code, a message and one DataDTO. Nothing here
 * interprets code or msg. Any of the three may be null, both before a parcel round trip and after
 * it.
 */
public class EduShowBean implements Parcelable {

    /**
     * Stored and parcelled as a String, with no numeric conversion anywhere in this class. Callers
     * must therefore compare it as text, with equals, and not as a number.
     */
    private String code;
    private String msg;
    /**
     * The nested record. It is parcelled after code and msg through writeParcelable, which records
     * its class so that the reader can find DataDTO.CREATOR. A null value is allowed and comes
     * back as null.
     */
    private DataDTO data;

    public String getCode() {
        return code;
    }

    /**
     * Stores the reference as given, with no trimming or validation. Null and empty strings are
     * kept as they are and parcel as they are.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the DataDTO instance that was set or read back, not a copy. Changes made through it
     * are seen by every holder of this wrapper, and they are included the next time the wrapper is
     * parcelled.
     */
    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Flat record of 102 fields. All are String except the Boolean deleted and the Long orderTime.
     * It is a static nested class, so it needs no enclosing EduShowBean instance to be built from
     * a Parcel, and it owns its own static CREATOR.
     */
    public static class DataDTO implements Parcelable {

        /**
         * Fields are declared mostly in alphabetical order, but parcelling uses a different fixed
         * order. Declaration order has no effect on the parcel layout, so moving a declaration
         * here is harmless, while moving a write or a read is not.
         */
        private String allocId;
        private String allocName;
        private String allocTime;
        /**
         * Each time field and its *TimeString partner are independent fields. Setting one never
         * updates the other, and both are parcelled separately.
         */
        private String allocTimeString;
        private String allocType;
        private String corpId;
        private String createId;
        private String createTime;
        private String createTimeString;
        private String creator;
        /**
         * Boxed Boolean with three states: true, false, and null when no value was ever set. It is
         * parcelled with writeValue rather than a primitive write so that the null state survives
         * a round trip.
         */
        private Boolean deleted;
        private String enrollLevel;
        private String enrollMajor;
        private String enrollResult;
        private String enrollSuject;
        private String enrollType;
        private String graduateFrontCode;
        private String graduateFrontMajor;
        private String graduateFrontName;
        private String graduateFrontType;
        private String graduateFrontYear;
        private String graduateSignCode;
        private String id;
        private String identityBrith;
        private String identityBrithString;
        private String identityEdu;
        private String identityEduName;
        private String identityName;
        private String identityNativePlace;
        private String identityNation;
        private String identityNum;
        private String identityPhone;
        private String identityPolitics;
        private String identitySex;
        private String identityZipCode;
        private String imgBlueHead;
        private String imgEdu;
        private String imgGraduate;
        private String imgIdentityBack;
        private String imgIdentityFront;
        private String imgLeaveArmy;
        private String imgLive;
        private String imgWhiteHead;
        private String modifyTime;
        private String modifyTimeString;
        private String oldVer;
        private String orderDeptId;
        private String orderDeptName;
        private String orderId;
        private String orderMoney;
        private String orderPay;
        private String orderPeople;
        private String orderPeopleId;
        private String orderProject;
        private String orderStatue;
        private String orderSubject;
        /**
         * The only numeric field. It is a boxed Long so that an absent value stays null, and it is
         * parcelled with writeValue for the same reason. orderTimeString is a separate String and
         * is never computed from this value in this class.
         */
        private Long orderTime;
        private String orderTimeString;
        private String registerBackConfirm;
        private String registerBackLook;
        private String registerBackMajor;
        private String registerBackMoney;
        private String registerBackNewCode;
        private String registerBackNewType;
        private String registerBackPayType;
        private String registerBackPwd;
        private String registerBackType;
        private String registerClassId;
        private String registerClassName;
        private String registerFamily;
        private String registerFamilyId;
        private String registerFamilyName;
        private String registerForm;
        private String registerFormId;
        private String registerFormName;
        private String registerGradation;
        private String registerGradationName;
        private String registerLength;
        private String registerLengtName;
        private String registerLook;
        private String registerMajorId;
        private String registerMajor;
        private String registerPeopleType;
        private String registerProject;
        private String registerProjectId;
        private String registerType;
        private String registerWorchId;
        private String registerYear;
        private String remark;
        private String signUpType;
        private String uploadTime;
        private String uploadTimeString;
        private String uploadType;
        private String ver;
        private String verifyDeptId;
        private String verifyDeptName;
        private String verifyId;
        private String verifyName;
        private String verifyReason;
        private String verifyTime;
        private String verifyTimeString;
        private String verifyType;

        /**
         * Every getter and setter pair below stores and returns the value exactly as given. There
         * is no validation, defaulting or copying, so null and empty values pass through unchanged
         * and are parcelled unchanged.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAllocId() {
            return allocId;
        }

        public void setAllocId(String allocId) {
            this.allocId = allocId;
        }

        public String getAllocName() {
            return allocName;
        }

        public void setAllocName(String allocName) {
            this.allocName = allocName;
        }

        public String getAllocTime() {
            return allocTime;
        }

        public void setAllocTime(String allocTime) {
            this.allocTime = allocTime;
        }

        public String getAllocTimeString() {
            return allocTimeString;
        }

        public void setAllocTimeString(String allocTimeString) {
            this.allocTimeString = allocTimeString;
        }

        public String getAllocType() {
            return allocType;
        }

        public void setAllocType(String allocType) {
            this.allocType = allocType;
        }

        public String getCorpId() {
            return corpId;
        }

        public void setCorpId(String corpId) {
            this.corpId = corpId;
        }

        public String getCreateId() {
            return createId;
        }

        public void setCreateId(String createId) {
            this.createId = createId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCreateTimeString() {
            return createTimeString;
        }

        public void setCreateTimeString(String createTimeString) {
            this.createTimeString = createTimeString;
        }

        public String getCreator() {
            return creator;
        }

        public void setCreator(String creator) {
            this.creator = creator;
        }

        /**
         * Returns the boxed value as stored. This is null when nothing was set or when a null was
         * parcelled, and assigning that null to a primitive boolean throws NullPointerException on
         * unboxing.
         */
        public Boolean isDeleted() {
            return deleted;
        }

        public void setDeleted(Boolean deleted) {
            this.deleted = deleted;
        }

        public String getEnrollLevel() {
            return enrollLevel;
        }

        public void setEnrollLevel(String enrollLevel) {
            this.enrollLevel = enrollLevel;
        }

        public String getEnrollMajor() {
            return enrollMajor;
        }

        public void setEnrollMajor(String enrollMajor) {
            this.enrollMajor = enrollMajor;
        }

        public String getEnrollResult() {
            return enrollResult;
        }

        public void setEnrollResult(String enrollResult) {
            this.enrollResult = enrollResult;
        }

        public String getEnrollSuject() {
            return enrollSuject;
        }

        public void setEnrollSuject(String enrollSuject) {
            this.enrollSuject = enrollSuject;
        }

        public String getEnrollType() {
            return enrollType;
        }

        public void setEnrollType(String enrollType) {
            this.enrollType = enrollType;
        }

        public String getGraduateFrontCode() {
            return graduateFrontCode;
        }

        public void setGraduateFrontCode(String graduateFrontCode) {
            this.graduateFrontCode = graduateFrontCode;
        }

        public String getGraduateFrontMajor() {
            return graduateFrontMajor;
        }

        public void setGraduateFrontMajor(String graduateFrontMajor) {
            this.graduateFrontMajor = graduateFrontMajor;
        }

        public String getGraduateFrontName() {
            return graduateFrontName;
        }

        public void setGraduateFrontName(String graduateFrontName) {
            this.graduateFrontName = graduateFrontName;
        }

        public String getGraduateFrontType() {
            return graduateFrontType;
        }

        public void setGraduateFrontType(String graduateFrontType) {
            this.graduateFrontType = graduateFrontType;
        }

        public String getGraduateFrontYear() {
            return graduateFrontYear;
        }

        public void setGraduateFrontYear(String graduateFrontYear) {
            this.graduateFrontYear = graduateFrontYear;
        }

        public String getGraduateSignCode() {
            return graduateSignCode;
        }

        public void setGraduateSignCode(String graduateSignCode) {
            this.graduateSignCode = graduateSignCode;
        }

        public String getIdentityBrith() {
            return identityBrith;
        }

        public void setIdentityBrith(String identityBrith) {
            this.identityBrith = identityBrith;
        }

        public String getIdentityBrithString() {
            return identityBrithString;
        }

        public void setIdentityBrithString(String identityBrithString) {
            this.identityBrithString = identityBrithString;
        }

        public String getIdentityEdu() {
            return identityEdu;
        }

        public void setIdentityEdu(String identityEdu) {
            this.identityEdu = identityEdu;
        }

        public String getIdentityEduName() {
            return identityEduName;
        }

        public void setIdentityEduName(String identityEduName) {
            this.identityEduName = identityEduName;
        }

        public String getIdentityName() {
            return identityName;
        }

        public void setIdentityName(String identityName) {
            this.identityName = identityName;
        }

        public String getIdentityNativePlace() {
            return identityNativePlace;
        }

        public void setIdentityNativePlace(String identityNativePlace) {
            this.identityNativePlace = identityNativePlace;
        }

        public String getIdentityNation() {
            return identityNation;
        }

        public void setIdentityNation(String identityNation) {
            this.identityNation = identityNation;
        }

        public String getIdentityNum() {
            return identityNum;
        }

        public void setIdentityNum(String identityNum) {
            this.identityNum = identityNum;
        }

        public String getIdentityPhone() {
            return identityPhone;
        }

        public void setIdentityPhone(String identityPhone) {
            this.identityPhone = identityPhone;
        }

        public String getIdentityPolitics() {
            return identityPolitics;
        }

        public void setIdentityPolitics(String identityPolitics) {
            this.identityPolitics = identityPolitics;
        }

        public String getIdentitySex() {
            return identitySex;
        }

        public void setIdentitySex(String identitySex) {
            this.identitySex = identitySex;
        }

        public String getIdentityZipCode() {
            return identityZipCode;
        }

        public void setIdentityZipCode(String identityZipCode) {
            this.identityZipCode = identityZipCode;
        }

        public String getImgBlueHead() {
            return imgBlueHead;
        }

        public void setImgBlueHead(String imgBlueHead) {
            this.imgBlueHead = imgBlueHead;
        }

        public String getImgEdu() {
            return imgEdu;
        }

        public void setImgEdu(String imgEdu) {
            this.imgEdu = imgEdu;
        }

        public String getImgGraduate() {
            return imgGraduate;
        }

        public void setImgGraduate(String imgGraduate) {
            this.imgGraduate = imgGraduate;
        }

        public String getImgIdentityBack() {
            return imgIdentityBack;
        }

        public void setImgIdentityBack(String imgIdentityBack) {
            this.imgIdentityBack = imgIdentityBack;
        }

        public String getImgIdentityFront() {
            return imgIdentityFront;
        }

        public void setImgIdentityFront(String imgIdentityFront) {
            this.imgIdentityFront = imgIdentityFront;
        }

        public String getImgLeaveArmy() {
            return imgLeaveArmy;
        }

        public void setImgLeaveArmy(String imgLeaveArmy) {
            this.imgLeaveArmy = imgLeaveArmy;
        }

        public String getImgLive() {
            return imgLive;
        }

        public void setImgLive(String imgLive) {
            this.imgLive = imgLive;
        }

        public String getImgWhiteHead() {
            return imgWhiteHead;
        }

        public void setImgWhiteHead(String imgWhiteHead) {
            this.imgWhiteHead = imgWhiteHead;
        }

        public String getModifyTime() {
            return modifyTime;
        }

        public void setModifyTime(String modifyTime) {
            this.modifyTime = modifyTime;
        }

        public String getModifyTimeString() {
            return modifyTimeString;
        }

        public void setModifyTimeString(String modifyTimeString) {
            this.modifyTimeString = modifyTimeString;
        }

        public String getOldVer() {
            return oldVer;
        }

        public void setOldVer(String oldVer) {
            this.oldVer = oldVer;
        }

        public String getOrderDeptId() {
            return orderDeptId;
        }

        public void setOrderDeptId(String orderDeptId) {
            this.orderDeptId = orderDeptId;
        }

        public String getOrderDeptName() {
            return orderDeptName;
        }

        public void setOrderDeptName(String orderDeptName) {
            this.orderDeptName = orderDeptName;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getOrderMoney() {
            return orderMoney;
        }

        public void setOrderMoney(String orderMoney) {
            this.orderMoney = orderMoney;
        }

        public String getOrderPay() {
            return orderPay;
        }

        public void setOrderPay(String orderPay) {
            this.orderPay = orderPay;
        }

        public String getOrderPeople() {
            return orderPeople;
        }

        public void setOrderPeople(String orderPeople) {
            this.orderPeople = orderPeople;
        }

        public String getOrderPeopleId() {
            return orderPeopleId;
        }

        public void setOrderPeopleId(String orderPeopleId) {
            this.orderPeopleId = orderPeopleId;
        }

        public String getOrderProject() {
            return orderProject;
        }

        public void setOrderProject(String orderProject) {
            this.orderProject = orderProject;
        }

        public String getOrderStatue() {
            return orderStatue;
        }

        public void setOrderStatue(String orderStatue) {
            this.orderStatue = orderStatue;
        }

        public String getOrderSubject() {
            return orderSubject;
        }

        public void setOrderSubject(String orderSubject) {
            this.orderSubject = orderSubject;
        }

        /**
         * Returns the boxed Long as stored, possibly null. Unboxing a null into a primitive long
         * throws NullPointerException, so callers that need a number must check for null first.
         */
        public Long getOrderTime() {
            return orderTime;
        }

        /**
         * Accepts null, which then round trips through the parcel as null because the field is
         * written with writeValue.
         */
        public void setOrderTime(Long orderTime) {
            this.orderTime = orderTime;
        }

        public String getOrderTimeString() {
            return orderTimeString;
        }

        public void setOrderTimeString(String orderTimeString) {
            this.orderTimeString = orderTimeString;
        }

        public String getRegisterBackConfirm() {
            return registerBackConfirm;
        }

        public void setRegisterBackConfirm(String registerBackConfirm) {
            this.registerBackConfirm = registerBackConfirm;
        }

        public String getRegisterBackLook() {
            return registerBackLook;
        }

        public void setRegisterBackLook(String registerBackLook) {
            this.registerBackLook = registerBackLook;
        }

        public String getRegisterBackMajor() {
            return registerBackMajor;
        }

        public void setRegisterBackMajor(String registerBackMajor) {
            this.registerBackMajor = registerBackMajor;
        }

        public String getRegisterBackMoney() {
            return registerBackMoney;
        }

        public void setRegisterBackMoney(String registerBackMoney) {
            this.registerBackMoney = registerBackMoney;
        }

        public String getRegisterBackNewCode() {
            return registerBackNewCode;
        }

        public void setRegisterBackNewCode(String registerBackNewCode) {
            this.registerBackNewCode = registerBackNewCode;
        }

        public String getRegisterBackNewType() {
            return registerBackNewType;
        }

        public void setRegisterBackNewType(String registerBackNewType) {
            this.registerBackNewType = registerBackNewType;
        }

        public String getRegisterBackPayType() {
            return registerBackPayType;
        }

        public void setRegisterBackPayType(String registerBackPayType) {
            this.registerBackPayType = registerBackPayType;
        }

        public String getRegisterBackPwd() {
            return registerBackPwd;
        }

        public void setRegisterBackPwd(String registerBackPwd) {
            this.registerBackPwd = registerBackPwd;
        }

        public String getRegisterBackType() {
            return registerBackType;
        }

        public void setRegisterBackType(String registerBackType) {
            this.registerBackType = registerBackType;
        }

        public String getRegisterClassId() {
            return registerClassId;
        }

        public void setRegisterClassId(String registerClassId) {
            this.registerClassId = registerClassId;
        }

        public String getRegisterClassName() {
            return registerClassName;
        }

        public void setRegisterClassName(String registerClassName) {
            this.registerClassName = registerClassName;
        }

        public String getRegisterFamily() {
            return registerFamily;
        }

        public void setRegisterFamily(String registerFamily) {
            this.registerFamily = registerFamily;
        }

        public String getRegisterFamilyId() {
            return registerFamilyId;
        }

        public void setRegisterFamilyId(String registerFamilyId) {
            this.registerFamilyId = registerFamilyId;
        }

        public String getRegisterFamilyName() {
            return registerFamilyName;
        }

        public void setRegisterFamilyName(String registerFamilyName) {
            this.registerFamilyName = registerFamilyName;
        }

        public String getRegisterForm() {
            return registerForm;
        }

        public void setRegisterForm(String registerForm) {
            this.registerForm = registerForm;
        }

        public String getRegisterFormId() {
            return registerFormId;
        }

        public void setRegisterFormId(String registerFormId) {
            this.registerFormId = registerFormId;
        }

        public String getRegisterFormName() {
            return registerFormName;
        }

        public void setRegisterFormName(String registerFormName) {
            this.registerFormName = registerFormName;
        }

        public String getRegisterGradation() {
            return registerGradation;
        }

        public void setRegisterGradation(String registerGradation) {
            this.registerGradation = registerGradation;
        }

        public String getRegisterGradationName() {
            return registerGradationName;
        }

        public void setRegisterGradationName(String registerGradationName) {
            this.registerGradationName = registerGradationName;
        }

        public String getRegisterLength() {
            return registerLength;
        }

        public void setRegisterLength(String registerLength) {
            this.registerLength = registerLength;
        }

        public String getRegisterLengtName() {
            return registerLengtName;
        }

        public void setRegisterLengtName(String registerLengtName) {
            this.registerLengtName = registerLengtName;
        }

        public String getRegisterLook() {
            return registerLook;
        }

        public void setRegisterLook(String registerLook) {
            this.registerLook = registerLook;
        }

        public String getRegisterMajorId() {
            return registerMajorId;
        }

        public void setRegisterMajorId(String registerMajorId) {
            this.registerMajorId = registerMajorId;
        }

        public String getRegisterMajor() {
            return registerMajor;
        }

        public void setRegisterMajor(String registerMajor) {
            this.registerMajor = registerMajor;
        }

        public String getRegisterPeopleType() {
            return registerPeopleType;
        }

        public void setRegisterPeopleType(String registerPeopleType) {
            this.registerPeopleType = registerPeopleType;
        }

        public String getRegisterProject() {
            return registerProject;
        }

        public void setRegisterProject(String registerProject) {
            this.registerProject = registerProject;
        }

        public String getRegisterProjectId() {
            return registerProjectId;
        }

        public void setRegisterProjectId(String registerProjectId) {
            this.registerProjectId = registerProjectId;
        }

        public String getRegisterType() {
            return registerType;
        }

        public void setRegisterType(String registerType) {
            this.registerType = registerType;
        }

        public String getRegisterWorchId() {
            return registerWorchId;
        }

        public void setRegisterWorchId(String registerWorchId) {
            this.registerWorchId = registerWorchId;
        }

        public String getRegisterYear() {
            return registerYear;
        }

        public void setRegisterYear(String registerYear) {
            this.registerYear = registerYear;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getSignUpType() {
            return signUpType;
        }

        public void setSignUpType(String signUpType) {
            this.signUpType = signUpType;
        }

        public String getUploadTime() {
            return uploadTime;
        }

        public void setUploadTime(String uploadTime) {
            this.uploadTime = uploadTime;
        }

        public String getUploadTimeString() {
            return uploadTimeString;
        }

        public void setUploadTimeString(String uploadTimeString) {
            this.uploadTimeString = uploadTimeString;
        }

        public String getUploadType() {
            return uploadType;
        }

        public void setUploadType(String uploadType) {
            this.uploadType = uploadType;
        }

        public String getVer() {
            return ver;
        }

        public void setVer(String ver) {
            this.ver = ver;
        }

        public String getVerifyDeptId() {
            return verifyDeptId;
        }

        public void setVerifyDeptId(String verifyDeptId) {
            this.verifyDeptId = verifyDeptId;
        }

        public String getVerifyDeptName() {
            return verifyDeptName;
        }

        public void setVerifyDeptName(String verifyDeptName) {
            this.verifyDeptName = verifyDeptName;
        }

        public String getVerifyId() {
            return verifyId;
        }

        public void setVerifyId(String verifyId) {
            this.verifyId = verifyId;
        }

        public String getVerifyName() {
            return verifyName;
        }

        public void setVerifyName(String verifyName) {
            this.verifyName = verifyName;
        }

        public String getVerifyReason() {
            return verifyReason;
        }

        public void setVerifyReason(String verifyReason) {
            this.verifyReason = verifyReason;
        }

        public String getVerifyTime() {
            return verifyTime;
        }

        public void setVerifyTime(String verifyTime) {
            this.verifyTime = verifyTime;
        }

        public String getVerifyTimeString() {
            return verifyTimeString;
        }

        public void setVerifyTimeString(String verifyTimeString) {
            this.verifyTimeString = verifyTimeString;
        }

        public String getVerifyType() {
            return verifyType;
        }

        public void setVerifyType(String verifyType) {
            this.verifyType = verifyType;
        }

        /**
         * Leaves every field null. This is the starting state for records filled by setters or
         * later by readFromParcel.
         */
        public DataDTO(){

        }

        /**
         * Returns 0 because no field holds a file descriptor. The value is a bit mask of special
         * contents, and this record needs none of its flags.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes each of the 102 fields exactly once, in a fixed order that differs from
         * declaration order. The Parcel constructor and readFromParcel read the same sequence.
         * Inserting, removing or reordering one write without the same change in both readers
         * shifts every later value into the wrong field. The flags argument is not used here.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Position 1 of the sequence. writeString accepts null and records it as a null
            // marker, so absent Strings need no special handling on either side.
            dest.writeString(this.id);
            dest.writeString(this.corpId);
            dest.writeString(this.createId);
            dest.writeString(this.creator);
            dest.writeString(this.createTime);
            dest.writeString(this.modifyTime);
            // Position 7. writeValue writes a type tag ahead of the payload, or only a null tag,
            // which is how a null Boolean is kept. Both readers must call readValue at this same
            // seventh position, or every later field would be misread.
            dest.writeValue(this.deleted);
            dest.writeString(this.ver);
            dest.writeString(this.identityName);
            dest.writeString(this.identityPhone);
            dest.writeString(this.identityNum);
            dest.writeString(this.identityZipCode);
            dest.writeString(this.registerType);
            dest.writeString(this.registerGradation);
            dest.writeString(this.registerFamily);
            dest.writeString(this.registerPeopleType);
            dest.writeString(this.registerClassId);
            dest.writeString(this.registerClassName);
            dest.writeString(this.registerProject);
            dest.writeString(this.registerMajorId);
            dest.writeString(this.registerMajor);
            dest.writeString(this.registerLook);
            dest.writeString(this.graduateSignCode);
            dest.writeString(this.graduateFrontType);
            dest.writeString(this.graduateFrontName);
            dest.writeString(this.graduateFrontMajor);
            dest.writeString(this.graduateFrontCode);
            dest.writeString(this.graduateFrontYear);
            dest.writeString(this.imgIdentityFront);
            dest.writeString(this.imgIdentityBack);
            dest.writeString(this.imgWhiteHead);
            dest.writeString(this.imgBlueHead);
            dest.writeString(this.imgGraduate);
            dest.writeString(this.imgEdu);
            dest.writeString(this.imgLive);
            dest.writeString(this.imgLeaveArmy);
            // Position 37. The values from here through position 40 come from the remark and
            // registerBack families, so related names are not kept together in the sequence. Each
            // new field must be matched by its slot in the sequence, not by its name group.
            dest.writeString(this.remark);
            dest.writeString(this.registerBackType);
            dest.writeString(this.registerBackMajor);
            dest.writeString(this.registerBackPayType);
            dest.writeString(this.enrollLevel);
            dest.writeString(this.enrollType);
            dest.writeString(this.enrollMajor);
            dest.writeString(this.enrollSuject);
            dest.writeString(this.enrollResult);
            dest.writeString(this.verifyName);
            dest.writeString(this.verifyId);
            dest.writeString(this.verifyDeptName);
            dest.writeString(this.verifyDeptId);
            dest.writeString(this.verifyTime);
            dest.writeString(this.verifyType);
            dest.writeString(this.verifyReason);
            dest.writeString(this.uploadType);
            dest.writeString(this.uploadTime);
            dest.writeString(this.allocType);
            dest.writeString(this.allocId);
            dest.writeString(this.orderId);
            dest.writeString(this.orderPeople);
            dest.writeString(this.orderPeopleId);
            dest.writeString(this.oldVer);
            dest.writeString(this.signUpType);
            dest.writeString(this.registerBackMoney);
            dest.writeString(this.registerBackNewCode);
            dest.writeString(this.registerBackPwd);
            dest.writeString(this.registerBackNewType);
            dest.writeString(this.registerBackLook);
            dest.writeString(this.registerBackConfirm);
            dest.writeString(this.orderDeptId);
            dest.writeString(this.orderDeptName);
            dest.writeString(this.registerYear);
            dest.writeString(this.registerProjectId);
            dest.writeString(this.registerFormId);
            dest.writeString(this.registerForm);
            dest.writeString(this.registerLength);
            dest.writeString(this.registerWorchId);
            dest.writeString(this.registerFamilyId);
            // identityBrith is written at position 77, far from identityName, identityPhone,
            // identityNum and identityZipCode at positions 9 to 12. Its read must sit at the same
            // position 77 in both readers, not next to the other identity fields.
            dest.writeString(this.identityBrith);
            dest.writeString(this.identitySex);
            dest.writeString(this.identityNation);
            dest.writeString(this.identityPolitics);
            dest.writeString(this.identityEdu);
            dest.writeString(this.identityNativePlace);
            // Position 83, the second and last writeValue call. A null orderTime is written as a
            // null tag alone and is read back as null.
            dest.writeValue(this.orderTime);
            dest.writeString(this.orderProject);
            dest.writeString(this.orderSubject);
            dest.writeString(this.orderPay);
            dest.writeString(this.orderMoney);
            dest.writeString(this.orderStatue);
            dest.writeString(this.allocName);
            dest.writeString(this.allocTime);
            dest.writeString(this.registerGradationName);
            dest.writeString(this.registerFamilyName);
            dest.writeString(this.registerFormName);
            dest.writeString(this.registerLengtName);
            // The seven *TimeString fields are written together near the end, at positions 95 to
            // 101. They come well after the time fields they sit beside in the declaration list.
            dest.writeString(this.createTimeString);
            dest.writeString(this.identityBrithString);
            dest.writeString(this.modifyTimeString);
            dest.writeString(this.uploadTimeString);
            dest.writeString(this.verifyTimeString);
            dest.writeString(this.allocTimeString);
            dest.writeString(this.orderTimeString);
            // Position 102, the final value. Appending a new field after this line, and after the
            // matching last read in both readers, leaves all earlier positions unchanged.
            dest.writeString(this.identityEduName);
        }

        /**
         * Refills this existing record from a Parcel positioned at the start of a DataDTO payload,
         * repeating the Parcel constructor step for step. It is not part of the Parcelable
         * interface, so the compiler gives no help in keeping it aligned with writeToParcel. Every
         * field is overwritten, including with null when the parcel holds a null marker.
         */
        public void readFromParcel(Parcel source) {
            // Reads position 1. readString returns null where writeString recorded a null marker,
            // so a null id written earlier comes back as null here.
            this.id = source.readString();
            this.corpId = source.readString();
            this.createId = source.readString();
            this.creator = source.readString();
            this.createTime = source.readString();
            this.modifyTime = source.readString();
            // Position 7, matching the writeValue for deleted. readValue returns null for a null
            // tag, so the cast yields null rather than throwing. A Boolean written there comes
            // back as a Boolean.
            this.deleted = (Boolean) source.readValue(Boolean.class.getClassLoader());
            this.ver = source.readString();
            this.identityName = source.readString();
            this.identityPhone = source.readString();
            this.identityNum = source.readString();
            this.identityZipCode = source.readString();
            this.registerType = source.readString();
            this.registerGradation = source.readString();
            this.registerFamily = source.readString();
            this.registerPeopleType = source.readString();
            this.registerClassId = source.readString();
            this.registerClassName = source.readString();
            this.registerProject = source.readString();
            this.registerMajorId = source.readString();
            this.registerMajor = source.readString();
            this.registerLook = source.readString();
            this.graduateSignCode = source.readString();
            this.graduateFrontType = source.readString();
            this.graduateFrontName = source.readString();
            this.graduateFrontMajor = source.readString();
            this.graduateFrontCode = source.readString();
            this.graduateFrontYear = source.readString();
            this.imgIdentityFront = source.readString();
            this.imgIdentityBack = source.readString();
            this.imgWhiteHead = source.readString();
            this.imgBlueHead = source.readString();
            this.imgGraduate = source.readString();
            this.imgEdu = source.readString();
            this.imgLive = source.readString();
            this.imgLeaveArmy = source.readString();
            this.remark = source.readString();
            this.registerBackType = source.readString();
            this.registerBackMajor = source.readString();
            this.registerBackPayType = source.readString();
            this.enrollLevel = source.readString();
            this.enrollType = source.readString();
            this.enrollMajor = source.readString();
            this.enrollSuject = source.readString();
            this.enrollResult = source.readString();
            this.verifyName = source.readString();
            this.verifyId = source.readString();
            this.verifyDeptName = source.readString();
            this.verifyDeptId = source.readString();
            this.verifyTime = source.readString();
            this.verifyType = source.readString();
            this.verifyReason = source.readString();
            this.uploadType = source.readString();
            this.uploadTime = source.readString();
            this.allocType = source.readString();
            this.allocId = source.readString();
            this.orderId = source.readString();
            this.orderPeople = source.readString();
            this.orderPeopleId = source.readString();
            this.oldVer = source.readString();
            this.signUpType = source.readString();
            this.registerBackMoney = source.readString();
            this.registerBackNewCode = source.readString();
            this.registerBackPwd = source.readString();
            this.registerBackNewType = source.readString();
            this.registerBackLook = source.readString();
            this.registerBackConfirm = source.readString();
            this.orderDeptId = source.readString();
            this.orderDeptName = source.readString();
            this.registerYear = source.readString();
            this.registerProjectId = source.readString();
            this.registerFormId = source.readString();
            this.registerForm = source.readString();
            this.registerLength = source.readString();
            this.registerWorchId = source.readString();
            this.registerFamilyId = source.readString();
            this.identityBrith = source.readString();
            this.identitySex = source.readString();
            this.identityNation = source.readString();
            this.identityPolitics = source.readString();
            this.identityEdu = source.readString();
            this.identityNativePlace = source.readString();
            // Position 83, matching the writeValue for orderTime. The cast is to Long because a
            // Long was written there; a null tag yields null.
            this.orderTime = (Long) source.readValue(Long.class.getClassLoader());
            this.orderProject = source.readString();
            this.orderSubject = source.readString();
            this.orderPay = source.readString();
            this.orderMoney = source.readString();
            this.orderStatue = source.readString();
            this.allocName = source.readString();
            this.allocTime = source.readString();
            this.registerGradationName = source.readString();
            this.registerFamilyName = source.readString();
            this.registerFormName = source.readString();
            this.registerLengtName = source.readString();
            this.createTimeString = source.readString();
            this.identityBrithString = source.readString();
            this.modifyTimeString = source.readString();
            this.uploadTimeString = source.readString();
            this.verifyTimeString = source.readString();
            this.allocTimeString = source.readString();
            this.orderTimeString = source.readString();
            // Position 102, the last read. After it the Parcel cursor sits just past this record,
            // where any data the caller wrote next begins.
            this.identityEduName = source.readString();
        }

        /**
         * Builds a fresh record by reading the 102 values in writeToParcel order, and CREATOR
         * calls it. Each read matches the write at the same position. For example, the seventh
         * read is readValue for deleted because the seventh write was writeValue, and the
         * eighty-third read is readValue for orderTime for the same reason.
         */
        protected DataDTO(Parcel in) {
            this.id = in.readString();
            this.corpId = in.readString();
            this.createId = in.readString();
            this.creator = in.readString();
            this.createTime = in.readString();
            this.modifyTime = in.readString();
            // Same seventh position and readValue call as in readFromParcel. The two readers must
            // stay identical in order, since either may decode the same bytes.
            this.deleted = (Boolean) in.readValue(Boolean.class.getClassLoader());
            this.ver = in.readString();
            this.identityName = in.readString();
            this.identityPhone = in.readString();
            this.identityNum = in.readString();
            this.identityZipCode = in.readString();
            this.registerType = in.readString();
            this.registerGradation = in.readString();
            this.registerFamily = in.readString();
            this.registerPeopleType = in.readString();
            this.registerClassId = in.readString();
            this.registerClassName = in.readString();
            this.registerProject = in.readString();
            this.registerMajorId = in.readString();
            this.registerMajor = in.readString();
            this.registerLook = in.readString();
            this.graduateSignCode = in.readString();
            this.graduateFrontType = in.readString();
            this.graduateFrontName = in.readString();
            this.graduateFrontMajor = in.readString();
            this.graduateFrontCode = in.readString();
            this.graduateFrontYear = in.readString();
            this.imgIdentityFront = in.readString();
            this.imgIdentityBack = in.readString();
            this.imgWhiteHead = in.readString();
            this.imgBlueHead = in.readString();
            this.imgGraduate = in.readString();
            this.imgEdu = in.readString();
            this.imgLive = in.readString();
            this.imgLeaveArmy = in.readString();
            this.remark = in.readString();
            this.registerBackType = in.readString();
            this.registerBackMajor = in.readString();
            this.registerBackPayType = in.readString();
            this.enrollLevel = in.readString();
            this.enrollType = in.readString();
            this.enrollMajor = in.readString();
            this.enrollSuject = in.readString();
            this.enrollResult = in.readString();
            this.verifyName = in.readString();
            this.verifyId = in.readString();
            this.verifyDeptName = in.readString();
            this.verifyDeptId = in.readString();
            this.verifyTime = in.readString();
            this.verifyType = in.readString();
            this.verifyReason = in.readString();
            this.uploadType = in.readString();
            this.uploadTime = in.readString();
            this.allocType = in.readString();
            this.allocId = in.readString();
            this.orderId = in.readString();
            this.orderPeople = in.readString();
            this.orderPeopleId = in.readString();
            this.oldVer = in.readString();
            this.signUpType = in.readString();
            this.registerBackMoney = in.readString();
            this.registerBackNewCode = in.readString();
            this.registerBackPwd = in.readString();
            this.registerBackNewType = in.readString();
            this.registerBackLook = in.readString();
            this.registerBackConfirm = in.readString();
            this.orderDeptId = in.readString();
            this.orderDeptName = in.readString();
            this.registerYear = in.readString();
            this.registerProjectId = in.readString();
            this.registerFormId = in.readString();
            this.registerForm = in.readString();
            this.registerLength = in.readString();
            this.registerWorchId = in.readString();
            this.registerFamilyId = in.readString();
            this.identityBrith = in.readString();
            this.identitySex = in.readString();
            this.identityNation = in.readString();
            this.identityPolitics = in.readString();
            this.identityEdu = in.readString();
            this.identityNativePlace = in.readString();
            // Position 83, the second boxed field. A null tag written for an absent orderTime
            // yields null here.
            this.orderTime = (Long) in.readValue(Long.class.getClassLoader());
            this.orderProject = in.readString();
            this.orderSubject = in.readString();
            this.orderPay = in.readString();
            this.orderMoney = in.readString();
            this.orderStatue = in.readString();
            this.allocName = in.readString();
            this.allocTime = in.readString();
            this.registerGradationName = in.readString();
            this.registerFamilyName = in.readString();
            this.registerFormName = in.readString();
            this.registerLengtName = in.readString();
            this.createTimeString = in.readString();
            this.identityBrithString = in.readString();
            this.modifyTimeString = in.readString();
            this.uploadTimeString = in.readString();
            this.verifyTimeString = in.readString();
            this.allocTimeString = in.readString();
            this.orderTimeString = in.readString();
            // Final read at position 102, matching the last write of identityEduName.
            this.identityEduName = in.readString();
        }

        /**
         * Android looks up this public static field by the exact name CREATOR when a DataDTO is
         * read back with readParcelable, as EduShowBean does for its data field. Renaming or
         * removing it makes such reads fail at run time.
         */
        public static final Creator<DataDTO> CREATOR = new Creator<DataDTO>() {
            @Override
            public DataDTO createFromParcel(Parcel source) {
                // Delegates to the Parcel constructor, so the read order for this path is defined
                // in one place.
                return new DataDTO(source);
            }

            @Override
            public DataDTO[] newArray(int size) {
                // Returns an array of nulls of the requested length. Parcel code fills the
                // elements itself when it reads typed arrays.
                return new DataDTO[size];
            }
        };
    }


    /**
     * Returns 0 because neither the two strings nor the nested record carries a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes code, then msg, then data, and both readers follow the same three steps. The flags
     * argument is passed on to the nested record unchanged.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Position 1 of the outer sequence. A null code is recorded as a null marker and comes
        // back as null.
        dest.writeString(this.code);
        dest.writeString(this.msg);
        // writeParcelable writes DataDTO's class name before its fields, or a null marker when
        // data is null, and then calls data.writeToParcel. The class name is what later lets
        // readParcelable locate DataDTO.CREATOR.
        dest.writeParcelable(this.data, flags);
    }

    /**
     * Overwrites all three fields of this existing object from a Parcel positioned at the start of
     * an EduShowBean payload. It follows the same order as the Parcel constructor, and it replaces
     * data with a new DataDTO rather than refilling the old one.
     */
    public void readFromParcel(Parcel source) {
        this.code = source.readString();
        this.msg = source.readString();
        // Passes DataDTO's class loader so that readParcelable can load the class named in the
        // parcel and reach its CREATOR. A null marker yields null for data.
        this.data = source.readParcelable(DataDTO.class.getClassLoader());
    }

    /**
     * Leaves code, msg and data null. This is the starting state for objects built through
     * setters.
     */
    public EduShowBean() {
    }

    /**
     * Reads code, msg and data in the order writeToParcel wrote them. Example: a wrapper with code
     * "1", msg null and data null is written as a string, a null string marker and a null
     * parcelable marker. This constructor reads those back as "1", null and null.
     */
    protected EduShowBean(Parcel in) {
        this.code = in.readString();
        this.msg = in.readString();
        // Builds the nested record through DataDTO.CREATOR, which reads its 102 values. The cursor
        // then ends after the last of them.
        this.data = in.readParcelable(DataDTO.class.getClassLoader());
    }

    /**
     * Required under this exact name. Parcel reads an EduShowBean through this field, and its
     * createFromParcel uses the protected Parcel constructor.
     */
    public static final Creator<EduShowBean> CREATOR = new Creator<EduShowBean>() {
        @Override
        public EduShowBean createFromParcel(Parcel source) {
            return new EduShowBean(source);
        }

        @Override
        public EduShowBean[] newArray(int size) {
            return new EduShowBean[size];
        }
    };
}
