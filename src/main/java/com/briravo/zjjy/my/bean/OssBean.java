package com.briravo.zjjy.my.bean;

public class OssBean {

    private String code;
    private DataDTO data;

    public String getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    /**
     * The upload credentials, handed whole to OssUtils.init; no screen reads a field of its own.
     * endpoint is the store's address, bucketName the bucket the objects go in, and securityToken
     * the temporary token that each upload carries.
     */
    public static class DataDTO {

        private String endpoint;
        private String bucketName;
        private String securityToken;

        public String getEndpoint() {
            return endpoint;
        }

        public String getBucketName() {
            return bucketName;
        }

        public String getSecurityToken() {
            return securityToken;
        }
    }
}
