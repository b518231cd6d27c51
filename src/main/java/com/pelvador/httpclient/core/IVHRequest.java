package com.pelvador.httpclient.core;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A request to the live service as BaseNetwork builds it: URL, headers, and either form fields or
 * a JSON body. VHNetApi sends it.
 */
public interface IVHRequest {
    String getUrl();

    Map<String, String> getHeaders();

    Map<String, String> getFormParas();

    /** The JSON body; null for a form request. */
    JSONObject getJson();

    class Builder {
        private String url;
        private final Map<String, String> headers = new LinkedHashMap<>();
        private final Map<String, String> formParas = new LinkedHashMap<>();
        private JSONObject json;

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder addHeader(String name, String value) {
            headers.put(name, value);
            return this;
        }

        /** Adds the fields; adding the same map again changes nothing. */
        public Builder addFormParas(Map<String, String> params) {
            if (params != null) {
                formParas.putAll(params);
            }
            return this;
        }

        public Builder setJson(JSONObject json) {
            this.json = json;
            return this;
        }

        public IVHRequest build() {
            final String url = this.url;
            final Map<String, String> headers = new LinkedHashMap<>(this.headers);
            final Map<String, String> formParas = new LinkedHashMap<>(this.formParas);
            final JSONObject json = this.json;
            return new IVHRequest() {
                @Override
                public String getUrl() {
                    return url;
                }

                @Override
                public Map<String, String> getHeaders() {
                    return headers;
                }

                @Override
                public Map<String, String> getFormParas() {
                    return formParas;
                }

                @Override
                public JSONObject getJson() {
                    return json;
                }
            };
        }
    }
}
