/*
 * Checks the payload's builder and its Jackson mapping in both directions. A helper returns an
 * unbuilt builder with all ten fields set to distinct values. Tests build from it, turn the result
 * into a JSON tree, or print the builder. Writing must produce exactly ten keys, four of them
 * snake_case. Reading must accept those names and reject the camelCase forms.
 */
package com.ef.auditlogger.models;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.exc.UnrecognizedPropertyException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class AuditLogPayloadTest {
    private final ObjectMapper mapper = new ObjectMapper();

    /**
     * Each value is distinct, so a setter that writes to the wrong field shows up as a mismatch.
     * The builder is returned unbuilt so callers can build twice or print it.
     */
    private static AuditLogPayload.AuditLogPayloadBuilder fullBuilder(Map<String, Object> attributes) {
        return AuditLogPayload.builder()
                .timestamp("t1")
                .userId("u1")
                .userName("alice")
                .action("login")
                .resource("session")
                .resourceId("r1")
                .sourceIpAddress("ip1")
                .attributes(attributes)
                .type("security")
                .level("info");
    }

    @Test
    void builderPutsEachValueInItsOwnFieldAndSharesTheAttributes() {
        Map<String, Object> attributes = new HashMap<>();
        AuditLogPayload.AuditLogPayloadBuilder builder = fullBuilder(attributes);
        AuditLogPayload first = builder.build();

        assertEquals(
                List.of("t1", "u1", "alice", "login", "session", "r1", "ip1", "security", "info"),
                List.of(first.getTimestamp(), first.getUserId(), first.getUserName(), first.getAction(),
                        first.getResource(), first.getResourceId(), first.getSourceIpAddress(),
                        first.getType(), first.getLevel()));

        // A second build from the same builder gives a new object with the same values.
        AuditLogPayload second = builder.build();
        assertNotSame(first, second);
        assertEquals("u1", second.getUserId());
        // The builder keeps the caller's map rather than a copy, so a later change to attributes
        // shows in both payloads.
        assertSame(attributes, first.getAttributes());
        assertSame(attributes, second.getAttributes());

        // Fields never set stay null, including the attributes map.
        AuditLogPayload partial = AuditLogPayload.builder().action("login").build();
        assertNull(partial.getUserId());
        assertNull(partial.getAttributes());
        assertNull(partial.getLevel());
    }

    @Test
    void writesSnakeCaseKeysForTheRenamedProperties() {
        // valueToTree skips the string step, so each key can be looked up on its own.
        JsonNode json = mapper.valueToTree(fullBuilder(Map.of("k", "v")).build());

        assertEquals("u1", json.get("user_id").asText());
        assertEquals("alice", json.get("user_name").asText());
        assertEquals("r1", json.get("resource_id").asText());
        assertEquals("ip1", json.get("source_ip_address").asText());
        assertEquals("t1", json.get("timestamp").asText());
        assertEquals("login", json.get("action").asText());
        assertEquals("session", json.get("resource").asText());
        assertEquals("v", json.get("attributes").get("k").asText());
        assertEquals("security", json.get("type").asText());
        assertEquals("info", json.get("level").asText());
        // Ten keys for ten fields means no camelCase duplicate such as userId is written alongside
        // user_id.
        assertEquals(10, json.size());
    }

    @Test
    void readsSnakeCaseKeysAndRefusesCamelCase() throws Exception {
        AuditLogPayload payload = mapper.readValue(
                "{\"user_id\":\"u1\",\"user_name\":\"alice\",\"resource_id\":\"r1\","
                        + "\"source_ip_address\":\"ip1\",\"action\":\"login\",\"attributes\":{\"k\":1}}",
                AuditLogPayload.class);

        assertEquals("u1", payload.getUserId());
        assertEquals("alice", payload.getUserName());
        assertEquals("r1", payload.getResourceId());
        assertEquals("ip1", payload.getSourceIpAddress());
        assertEquals("login", payload.getAction());
        // Jackson reads the untyped JSON number 1 into the Object-valued map as an Integer, which
        // equals the boxed expected 1.
        assertEquals(1, payload.getAttributes().get("k"));

        // Jackson fails on unknown properties by default, so a camelCase name is rejected rather
        // than ignored.
        assertThrows(UnrecognizedPropertyException.class,
                () -> mapper.readValue("{\"userId\":\"u1\"}", AuditLogPayload.class));
    }

    @Test
    void builderToStringListsEveryField() {
        // The expected text fixes both field order and the name=value format, so reordering or
        // renaming a payload field breaks this test.
        assertEquals(
                "AuditLogPayload.AuditLogPayloadBuilder(timestamp=t1, userId=u1, userName=alice, "
                        + "action=login, resource=session, resourceId=r1, sourceIpAddress=ip1, "
                        + "attributes={k=v}, type=security, level=info)",
                fullBuilder(Map.of("k", "v")).toString());
    }
}
