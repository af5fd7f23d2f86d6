/*
 * Groups string constants for HTTP header names, their paired values and a binary content type.
 */
package lib.network.bean;

public class NetworkConst {

	/**
	 * Header names used in requests and responses, plus their values: bytes for Accept-Ranges, and
	 * gzip or identity for encodings.
	 */
	public class Http {
		public static final String KUserAgent = "User-Agent";
		public static final String KContentType = "Content-Type";
		public static final String KContentLen = "Content-Length";
		public static final String KContentRanges = "Content-Range";
		public static final String KAcceptRanges = "Accept-Ranges";
		public static final String KAcceptRanges_bytes = "bytes";
		public static final String KAcceptEncoding = "Accept-Encoding";
		public static final String KContentEncoding = "Content-Encoding";
		public static final String KEncoding_gzip = "gzip";
		public static final String KEncoding_identity = "identity";

	}

	/**
	 * Generic binary stream MIME type.
	 */
	public class ContentType {
		public static final String KStream = "application/octet-stream";
	}
}
