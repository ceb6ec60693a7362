// Stand-in for WebRTC's RendererCommon: only the scaling modes the call screen switches between.
package org.webrtc;

public class RendererCommon {
    public enum ScalingType { SCALE_ASPECT_FIT, SCALE_ASPECT_FILL }
}
