// Stand-in for the ByteDance labcv face SDK: the settings of one face check.
package com.bytedance.labcv.bytedcertsdk.model;

public class CertConfigV2 {
    public CertConfigV2(boolean showGuide, int livenessType, boolean autoTest) {
    }
}
