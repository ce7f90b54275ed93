/*
 * Builds an OSS client from temporary STS credentials and makes object keys for uploads, each from
 * a position prefix, the current date, a random part and the file's extension.
 */
package com.evsatro.base.utils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public class OSSUtils {

    public static OSS initOss(String accessKeyId, String accessKeySecret, String securityToken, String endpoint){
        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);
        ClientConfiguration configuration = new ClientConfiguration();
        configuration.setConnectionTimeout(15 * 1000); // 连接超时，15秒
        configuration.setSocketTimeout(15 * 1000); // socket超时，15秒
        configuration.setMaxConcurrentRequest(5); // 最大并发请求数，5个
        configuration.setMaxErrorRetry(2); // 失败后最大重试次数，2次
        // The client is bound to the application context from Utils.getContext().
        return new OSSClient(Utils.getContext(), endpoint, credentialProvider, configuration);
    }

    public static String ossPath(String position, String filePath){
        // Key shape is position/yyyyMMdd/android_<8 random chars>.<suffix>, with the date taken in
        // the default time zone.
        String timeStr = new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis()));

        String suffix = "";
        if (!StringUtils.isEmpty(filePath)){
            // The suffix is the text after the last dot of the last path segment, so "/a/b.c.jpg"
            // gives "jpg". A name with no dot leaves the suffix empty, and the key then ends in
            // ".".
            String fileName = filePath.substring(filePath.lastIndexOf("/") + 1);
            int length = fileName.split("\\.").length;
            if (length > 1) {
                suffix = fileName.split("\\.")[length - 1];
            }
        }

        String ossPath = position + "/" + timeStr + "/android_" + getRandomString(8) + "." + suffix;
        return ossPath;
    }

    /**
     * 返回固定长度的随机串
     * @param length 固定长度
     */
    public static String getRandomString(int length) {
        // Picks each character uniformly from a 48-character set; a length of 0 or less returns
        // "".
        String baseChars = "abcdefhijkmnprstwxyz";
        baseChars += "ABCDEFGHJKMNPQRSTWXYZ";
        baseChars += "2345678";
        Random random = new Random();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++) {
            sb.append(baseChars.charAt(random.nextInt(baseChars.length())));
        }
        return sb.toString();
    }
}
