/*
 * Shares one configured Jackson ObjectMapper and converts JSON tree nodes into typed objects.
 */
package com.norrolio.arad.utils;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

public class JsonUtil {

	/** 忽略 bean 中没有的属性 */
	public static final ObjectMapper mapper = new ObjectMapper()
			.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

	/** 节点为空时返回 null */
	public static <T> T node2pojo(JsonNode node, Class<T> type) throws IOException {
		if (node == null || node.isNull() || node.isMissingNode()) {
			return null;
		}
		// treeAsTokens replays the node as a token stream, so no round trip through a string is
		// needed.
		return mapper.readValue(mapper.treeAsTokens(node), type);
	}

	/** 节点为空时返回 null */
	public static <T> T node2pojo(JsonNode node, TypeReference<T> type) throws IOException {
		if (node == null || node.isNull() || node.isMissingNode()) {
			return null;
		}
		return mapper.readValue(mapper.treeAsTokens(node), type);
	}
}
