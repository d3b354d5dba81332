// Stand-in: another name of serializers.BigDecimalSerializer (one serializer, two names).
package serialization

typealias BigDecimalSerializer = serializers.BigDecimalSerializer
