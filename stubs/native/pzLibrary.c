/*
 * Stand-in for libpzLibrary.so, the app's native library of settings that
 * com.evsatro.pzlibrary.utils.PZBaseUtils loads. It holds no key: each native
 * getter returns the value of the setting named after it, the system property
 * "pzLibrary.<getter>" (e.g. pzLibrary.getKey), else the environment variable
 * "PZLIBRARY_<GETTER>" (e.g. PZLIBRARY_GETKEY), else "".
 */
#include <jni.h>
#include <ctype.h>
#include <stdio.h>
#include <stdlib.h>

static jstring setting(JNIEnv *env, const char *getter) {
    char name[96];
    snprintf(name, sizeof name, "pzLibrary.%s", getter);
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty",
            "(Ljava/lang/String;)Ljava/lang/String;");
    jobject value = (*env)->CallStaticObjectMethod(env, system, getProperty, (*env)->NewStringUTF(env, name));
    if ((*env)->ExceptionCheck(env)) return NULL;
    if (value != NULL) return (jstring) value;

    snprintf(name, sizeof name, "PZLIBRARY_%s", getter);
    for (char *c = name; *c; c++) *c = (char) toupper((unsigned char) *c);
    const char *fromEnv = getenv(name);
    return (*env)->NewStringUTF(env, fromEnv != NULL ? fromEnv : "");
}

#define GETTER(name) \
    JNIEXPORT jstring JNICALL Java_com_evsatro_pzlibrary_utils_PZBaseUtils_##name(JNIEnv *env, jclass cls) { \
        return setting(env, #name); \
    }

GETTER(getAB)
GETTER(getKey)
GETTER(getAliLogAccessKeySecret)
GETTER(getAliLogAccessKeyId)
GETTER(getAliHttpDnsAccountID)
GETTER(getAliHttpDnsSecretKey)
GETTER(getAliHttpDnsAesSecretKey)
GETTER(getWXAppId)
GETTER(getWXSecret)
GETTER(getDecryptUidSecret)
