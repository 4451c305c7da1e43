// Stand-in for the host catalog framework's shared attribute descriptors.
package oracle.adf.rc.attribute;

public final class AttributeConstants {
    public static final AttributeDescriptor TITLE_DESCRIPTOR = descriptor("Title");
    public static final AttributeDescriptor TYPE_DESCRIPTOR = descriptor("Type");
    public static final AttributeDescriptor IDENTIFIER_DESCRIPTOR = descriptor("Identifier");
    public static final AttributeDescriptor SOURCE_ID_DESCRIPTOR = descriptor("SourceIdentifier");
    public static final AttributeDescriptor URL_DESCRIPTOR = descriptor("URL");

    private static AttributeDescriptor descriptor(String id) {
        AttributeDescriptor desc = new AttributeDescriptor();
        desc.setId(id);
        return desc;
    }

    private AttributeConstants() {
    }
}
