/*
 * Room row type for users_info_zj: the profile fields, a notice switch and a copy of the token
 * fields in one row. Room maps every field not marked @Ignore to a column through its getter and
 * setter. The two ignored fields get no column, so an object loaded from the table always has them
 * null. A Gson parse of the stored JSON can fill them, since Gson writes fields directly. They
 * have getters but no setters, so app code can only read them.
 */
package com.torvaro.comment.db;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.List;

/**
 * The signed-in user's profile in users_info_zj, made from the user-info reply. The company and
 * project lists are not stored in the table; they travel with the JSON copy kept in MMKV.
 */
@Entity(tableName = "users_info_zj")
public class UserInfoEntity {

    /**
     * Boxed so that null lets the database assign the row key on insert; it only numbers the local
     * row and is separate from id.
     */
    @PrimaryKey(autoGenerate = true)
    public Integer tid;
    private String id;
    private String userType;
    private String createId;
    private String creator;
    private String corpId;
    private String unitName;
    private String nickName;
    private String realName;
    private String phone;
    private String gender;
    private String nationality;
    private String hometown;
    private String address;
    private String belonging;
    private String province;
    private String city;
    private String political;
    private String identity;
    private String birth;
    private String qq;
    private String wx;
    private String email;
    private String icon;
    /**
     * Same token fields as LoginEntity, held here as a separate copy; writing one table's row does
     * not change the other.
     */
    private String token;
    /**
     * Primitive, so it is false when the JSON or a new object sets no value; Room stores it as an
     * integer column.
     */
    private boolean noticeSwitch;
    private String tokenExpire;
    private String refreshToken;
    /**
     * No column: filled only when the object comes from JSON, null after a database read.
     */
    @Ignore
    private CompanyInfo companyInfo;
    /**
     * Like companyInfo, this exists only in the JSON copy and is null after a database read.
     */
    @Ignore
    private List<ProjectInfo> projectInfo;

    /**
     * Room needs a matching getter and setter for every private column field. Gson ignores these
     * accessors and uses the field names as JSON keys, so renaming a field changes both the column
     * and the JSON key.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getCreateId() {
        return createId;
    }

    public void setCreateId(String createId) {
        this.createId = createId;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getCorpId() {
        return corpId;
    }

    public void setCorpId(String corpId) {
        this.corpId = corpId;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getHometown() {
        return hometown;
    }

    public void setHometown(String hometown) {
        this.hometown = hometown;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBelonging() {
        return belonging;
    }

    public void setBelonging(String belonging) {
        this.belonging = belonging;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPolitical() {
        return political;
    }

    public void setPolitical(String political) {
        this.political = political;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getWx() {
        return wx;
    }

    public void setWx(String wx) {
        this.wx = wx;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Room accepts the is- prefix as the getter of a boolean field.
     */
    public boolean isNoticeSwitch() {
        return noticeSwitch;
    }

    public void setNoticeSwitch(boolean noticeSwitch) {
        this.noticeSwitch = noticeSwitch;
    }

    public String getTokenExpire() {
        return tokenExpire;
    }

    public void setTokenExpire(String tokenExpire) {
        this.tokenExpire = tokenExpire;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    /**
     * Null for any object read from users_info_zj, and for JSON that had no company object.
     */
    public CompanyInfo getCompanyInfo() {
        return companyInfo;
    }

    /**
     * Null when there was no list, including every database read, so check before iterating.
     */
    public List<ProjectInfo> getProjectInfo() {
        return projectInfo;
    }

    /**
     * Company object nested in the JSON copy, read through its getters only; Gson fills id and
     * name by reflection.
     */
    public static class CompanyInfo {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class ProjectInfo {
    }
}
