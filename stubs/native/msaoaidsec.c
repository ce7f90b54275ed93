/*
 * Stand-in for libmsaoaidsec.so, the native part of the MIIT OAID SDK that
 * com.evsatro.base.utils.GetOaidObject loads. It loads and holds nothing; the
 * SDK's Java part is a stand-in in stubs/java.
 */
#include <jni.h>

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    return JNI_VERSION_1_6;
}
