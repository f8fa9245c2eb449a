/*
 * Stand-in for the game engine's native library, loaded by MainActivity as "checkupdate". The real
 * engine is not rebuilt here: each entry point that the engine serves only logs its name and
 * arguments under the tag "Engine" through android.util.Log, so the log shows what the engine
 * received. onCloudLoadComplete answers true: this engine takes every save.
 */
#include <jni.h>
#include <stdarg.h>
#include <stdio.h>

static void engine_log(JNIEnv *env, const char *format, ...) {
    char line[512];
    va_list args;
    va_start(args, format);
    vsnprintf(line, sizeof line, format, args);
    va_end(args);
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    jstring tag = (*env)->NewStringUTF(env, "Engine");
    jstring text = (*env)->NewStringUTF(env, line);
    (*env)->CallStaticIntMethod(env, log, info, tag, text);
    (*env)->DeleteLocalRef(env, text);
    (*env)->DeleteLocalRef(env, tag);
    (*env)->DeleteLocalRef(env, log);
}

/* Logs a call with one string argument, which may be null. */
static void engine_log_string(JNIEnv *env, const char *method, jstring value) {
    if (value == NULL) {
        engine_log(env, "%s(null)", method);
        return;
    }
    const char *chars = (*env)->GetStringUTFChars(env, value, NULL);
    engine_log(env, "%s(%s)", method, chars);
    (*env)->ReleaseStringUTFChars(env, value, chars);
}

JNIEXPORT void JNICALL Java_com_garnotix_sworcery_MainActivity_native_1clinit(JNIEnv *env, jclass type) {
    engine_log(env, "native_clinit()");
}

JNIEXPORT void JNICALL Java_com_garnotix_sworcery_MainActivity_onSavedGamesUIDismissed(JNIEnv *env, jobject activity) {
    engine_log(env, "onSavedGamesUIDismissed()");
}

JNIEXPORT void JNICALL Java_com_garnotix_sworcery_MainActivity_onCloudSaveSelected(JNIEnv *env, jobject activity, jstring name) {
    engine_log_string(env, "onCloudSaveSelected", name);
}

JNIEXPORT void JNICALL Java_com_garnotix_sworcery_MainActivity_onCloudSaveNew(JNIEnv *env, jobject activity) {
    engine_log(env, "onCloudSaveNew()");
}

JNIEXPORT void JNICALL Java_com_garnotix_sworcery_MainActivity_onPlayerIdFetched(JNIEnv *env, jobject activity, jstring id) {
    engine_log_string(env, "onPlayerIdFetched", id);
}

JNIEXPORT void JNICALL Java_com_garnotix_sworcery_MainActivity_setCloudSuccess(JNIEnv *env, jobject activity, jboolean success) {
    engine_log(env, "setCloudSuccess(%s)", success ? "true" : "false");
}

/* Logs the name, then null or the byte count and the bytes in hex (the first 64 at most). */
JNIEXPORT jboolean JNICALL Java_com_garnotix_sworcery_MainActivity_onCloudLoadComplete(JNIEnv *env, jobject activity, jstring name, jbyteArray data) {
    const char *chars = name == NULL ? NULL : (*env)->GetStringUTFChars(env, name, NULL);
    if (data == NULL) {
        engine_log(env, "onCloudLoadComplete(%s, null)", chars ? chars : "null");
    } else {
        jsize length = (*env)->GetArrayLength(env, data);
        jbyte bytes[64];
        jsize shown = length < 64 ? length : 64;
        char hex[64 * 3 + 1] = "";
        (*env)->GetByteArrayRegion(env, data, 0, shown, bytes);
        for (jsize i = 0; i < shown; i++) {
            snprintf(hex + i * 3, 4, " %02x", (unsigned char) bytes[i]);
        }
        engine_log(env, "onCloudLoadComplete(%s, %d bytes:%s)", chars ? chars : "null", (int) length, hex);
    }
    if (chars != NULL) {
        (*env)->ReleaseStringUTFChars(env, name, chars);
    }
    return JNI_TRUE;
}

JNIEXPORT void JNICALL Java_com_garnotix_sworcery_MainActivity_onBackPressedNative(JNIEnv *env, jobject activity) {
    engine_log(env, "onBackPressedNative()");
}

JNIEXPORT void JNICALL Java_com_garnotix_sworcery_MainActivity_onAlertDismissed(JNIEnv *env, jobject activity) {
    engine_log(env, "onAlertDismissed()");
}

JNIEXPORT void JNICALL Java_com_garnotix_sworcery_MainActivity_onConfirmAlertDismissed(JNIEnv *env, jobject activity, jint result) {
    engine_log(env, "onConfirmAlertDismissed(%d)", (int) result);
}
