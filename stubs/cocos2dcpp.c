/* Stand-in for the game's native library, libcocos2dcpp (the C++ engine is not here). It takes the
 * native ads InMobiHelper hands it and logs each index and content through android.util.Log. */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

JNIEXPORT void JNICALL Java_com_draviren_analytics_InMobiHelper_onNativeAdRequestSucceeded(
        JNIEnv *env, jclass clazz, jint index, jstring content) {
    const char *text = (*env)->GetStringUTFChars(env, content, NULL);
    size_t size = strlen(text) + 32;
    char *message = malloc(size);
    snprintf(message, size, "native ad %d: %s", (int) index, text);
    (*env)->ReleaseStringUTFChars(env, content, text);

    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    jstring tag = (*env)->NewStringUTF(env, "cocos2dcpp");
    jstring line = (*env)->NewStringUTF(env, message);
    free(message);
    (*env)->CallStaticIntMethod(env, log, info, tag, line);
}
