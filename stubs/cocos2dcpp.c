/* Stand-in for the game's C++ engine (libcocos2dcpp), not a rebuilt engine: its natives log each call through android.util.Log. */
#include <jni.h>
#include <stdio.h>

static void say(JNIEnv *env, const char *text) {
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "cocos2dcpp"), (*env)->NewStringUTF(env, text));
}

JNIEXPORT void JNICALL Java_gallatia_zuma_CarnivalActivity_callBackAdFinished(JNIEnv *env, jclass c) {
    say(env, "callBackAdFinished()");
}

JNIEXPORT void JNICALL Java_gallatia_zuma_InAppPurchases_callBackPurchaseSuccess(JNIEnv *env, jclass c, jint a, jint b) {
    char text[64];
    snprintf(text, sizeof text, "callBackPurchaseSuccess(%d, %d)", a, b);
    say(env, text);
}
