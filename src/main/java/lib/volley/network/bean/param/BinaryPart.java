/*
 * Pairs a part name with its bytes. The array is stored as given, not copied, so later changes to
 * it show through getData.
 */
package lib.volley.network.bean.param;

/**
 * multipart中的二进制(文件)
 */
public class BinaryPart {

    private final String mName;
    private final byte[] mData;

    public BinaryPart(String name, byte[] data) {
        mName = name;
        mData = data;
    }

    public String getName() {
        return mName;
    }

    public byte[] getData() {
        return mData;
    }
}
