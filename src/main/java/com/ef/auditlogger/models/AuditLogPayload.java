/*
 * Holds one audit log record as ten fields, nine of them strings plus a map of extra attributes,
 * and maps it to and from JSON with Jackson. Four fields use snake_case JSON keys through
 * @JsonProperty, and the rest use their Java names. A record can be made with the no-argument
 * constructor and setters, with the all-argument constructor, or with the nested fluent builder.
 * The builder keeps its own field values until build() passes them to the all-argument
 * constructor. No value is checked or changed anywhere.
 */
package com.ef.auditlogger.models;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

public class AuditLogPayload {
    /**
     * Kept as the exact text given; no date parsing or format check happens here.
     */
    private String timestamp;

    /**
     * The annotation on the field and the one on the setter name the same key, so reading and
     * writing JSON both use "user_id" rather than "userId".
     */
    @JsonProperty(value = "user_id")
    private String userId;

    @JsonProperty(value = "user_name")
    private String userName;
    private String action;
    private String resource;

    @JsonProperty(value = "resource_id")
    private String resourceId;

    @JsonProperty(value = "source_ip_address")
    private String sourceIpAddress;

    /**
     * Setter, constructor and builder all store the given map reference, so later changes to the
     * caller's map show up in this record.
     */
    private Map<String, Object> attributes;
    private String type;

    private String level;

    /**
     * A fresh builder comes back on each call; the builder's constructor is package-private, so
     * code outside this package reaches it only through this method.
     */
    public static AuditLogPayloadBuilder builder() {
        return new AuditLogPayloadBuilder();
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getAction() {
        return action;
    }

    public String getResource() {
        return resource;
    }

    public String getResourceId() {
        return resourceId;
    }

    public String getSourceIpAddress() {
        return sourceIpAddress;
    }

    public Map<String, Object> getAttributes() {
        return attributes;
    }

    public String getType() {
        return type;
    }

    public String getLevel() {
        return level;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * This repeats the field's key so that Jackson, when it fills the record through setters,
     * reads "user_id" into the same property.
     */
    @JsonProperty(value = "user_id")
    public void setUserId(String userId) {
        this.userId = userId;
    }

    @JsonProperty(value = "user_name")
    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    @JsonProperty(value = "resource_id")
    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    @JsonProperty(value = "source_ip_address")
    public void setSourceIpAddress(String sourceIpAddress) {
        this.sourceIpAddress = sourceIpAddress;
    }

    public void setAttributes(Map<String, Object> attributes) {
        this.attributes = attributes;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    /**
     * Leaves every field null; Jackson can create an empty instance this way and then fill it
     * through the setters.
     */
    public AuditLogPayload() {}

    /**
     * Arguments are assigned in declaration order, and all but attributes are Strings, so swapping
     * two arguments still compiles but fills the wrong fields.
     */
    public AuditLogPayload(
            String timestamp,
            String userId,
            String userName,
            String action,
            String resource,
            String resourceId,
            String sourceIpAddress,
            Map<String, Object> attributes,
            String type,
            String level) {
        this.timestamp = timestamp;
        this.userId = userId;
        this.userName = userName;
        this.action = action;
        this.resource = resource;
        this.resourceId = resourceId;
        this.sourceIpAddress = sourceIpAddress;
        this.attributes = attributes;
        this.type = type;
        this.level = level;
    }

    /**
     * Each method stores one value and returns the same builder so calls can be chained, e.g.
     * builder().action("x").level("y").build(); any field not set stays null in the result.
     */
    public static class AuditLogPayloadBuilder {
        private String timestamp;
        private String userId;
        private String userName;
        private String action;
        private String resource;
        private String resourceId;
        private String sourceIpAddress;
        private Map<String, Object> attributes;
        private String type;
        private String level;

        AuditLogPayloadBuilder() {}

        public AuditLogPayloadBuilder timestamp(String timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        @JsonProperty(value = "user_id")
        public AuditLogPayloadBuilder userId(String userId) {
            this.userId = userId;
            return this;
        }

        @JsonProperty(value = "user_name")
        public AuditLogPayloadBuilder userName(String userName) {
            this.userName = userName;
            return this;
        }

        public AuditLogPayloadBuilder action(String action) {
            this.action = action;
            return this;
        }

        public AuditLogPayloadBuilder resource(String resource) {
            this.resource = resource;
            return this;
        }

        @JsonProperty(value = "resource_id")
        public AuditLogPayloadBuilder resourceId(String resourceId) {
            this.resourceId = resourceId;
            return this;
        }

        @JsonProperty(value = "source_ip_address")
        public AuditLogPayloadBuilder sourceIpAddress(String sourceIpAddress) {
            this.sourceIpAddress = sourceIpAddress;
            return this;
        }

        public AuditLogPayloadBuilder attributes(Map<String, Object> attributes) {
            this.attributes = attributes;
            return this;
        }

        public AuditLogPayloadBuilder type(String type) {
            this.type = type;
            return this;
        }

        public AuditLogPayloadBuilder level(String level) {
            this.level = level;
            return this;
        }

        /**
         * This can be called more than once; each call returns a new record with the current
         * values, and records built from the same builder share one attributes map.
         */
        public AuditLogPayload build() {
            return new AuditLogPayload(
                    timestamp,
                    userId,
                    userName,
                    action,
                    resource,
                    resourceId,
                    sourceIpAddress,
                    attributes,
                    type,
                    level);
        }

        /**
         * Lists all ten pending builder values in field order, with null fields printed as "null"
         * and the map shown through its own toString.
         */
        @Override
        public String toString() {
            return "AuditLogPayload.AuditLogPayloadBuilder(timestamp="
                    + this.timestamp
                    + ", userId="
                    + this.userId
                    + ", userName="
                    + this.userName
                    + ", action="
                    + this.action
                    + ", resource="
                    + this.resource
                    + ", resourceId="
                    + this.resourceId
                    + ", sourceIpAddress="
                    + this.sourceIpAddress
                    + ", attributes="
                    + this.attributes
                    + ", type="
                    + this.type
                    + ", level="
                    + this.level
                    + ")";
        }
    }
}
