// Stand-in for WeChat OpenSDK's shared message (WeChat share, a service not rebuilt here).
package com.tencent.mm.opensdk.modelmsg;

public class WXMediaMessage {
    public IMediaObject mediaObject;
    public byte[] thumbData;

    /** What a message carries (an image...). */
    public interface IMediaObject {
    }
}
