/*
 * Fills every builder field, prints the JSON a default Jackson mapper writes for it, then parses a
 * string with four snake_case keys and prints the matching getters.
 */
import com.ef.auditlogger.models.AuditLogPayload;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Map;

/**
 * Builds a payload, writes it as JSON, then reads snake_case JSON back into a payload.
 */
public class AuditLogExample {
    public static void main(String[] args) throws Exception {
        // No mapper settings are changed, so the snake_case key names must come from the payload
        // class itself.
        ObjectMapper mapper = new ObjectMapper();

        AuditLogPayload payload = AuditLogPayload.builder()
                .timestamp("2026-12-12T10:00:00Z")
                .userId("42")
                .userName("alice")
                .action("update")
                .resource("document")
                .resourceId("doc-7")
                .sourceIpAddress("127.0.0.1")
                .attributes(Map.of("title", "Quarterly report"))
                .type("audit")
                .level("info")
                .build();
        System.out.println(mapper.writeValueAsString(payload));

        // A camelCase key such as userId in this string would make readValue throw instead of
        // being skipped.
        AuditLogPayload read = mapper.readValue(
                "{\"user_id\":\"7\",\"user_name\":\"bob\",\"action\":\"delete\",\"resource_id\":\"doc-9\"}",
                AuditLogPayload.class);
        System.out.println("userId=" + read.getUserId() + ", userName=" + read.getUserName()
                + ", action=" + read.getAction() + ", resourceId=" + read.getResourceId());
    }
}
