/*
 * Stand-in for the native wallet library "core" that com.gallelin.walletcore.WalletProxyService
 * loads (the real one cannot be had here). It is built from this file during the build (gcc, for
 * whatever machine builds it) and hands each JNI call to the JVM class stubs.walletcore.CoreStandIn,
 * which does the work.
 */
#include <jni.h>

#define STAND_IN "stubs/walletcore/CoreStandIn"

static jmethodID find(JNIEnv *env, jclass *cls, const char *name, const char *sig) {
    /* FindClass from a native method uses the class loader of WalletProxyService. */
    *cls = (*env)->FindClass(env, STAND_IN);
    if (*cls == NULL) return NULL;
    return (*env)->GetStaticMethodID(env, *cls, name, sig);
}

JNIEXPORT jstring JNICALL
Java_com_gallelin_walletcore_WalletProxyService_Process(JNIEnv *env, jobject self) {
    jclass cls;
    jmethodID m = find(env, &cls, "process", "()Ljava/lang/String;");
    if (m == NULL) return NULL;
    return (jstring) (*env)->CallStaticObjectMethod(env, cls, m);
}

JNIEXPORT jstring JNICALL
Java_com_gallelin_walletcore_WalletProxyService_ExecuteSync(JNIEnv *env, jobject self, jstring cmd, jstring data) {
    jclass cls;
    jmethodID m = find(env, &cls, "executeSync", "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    if (m == NULL) return NULL;
    return (jstring) (*env)->CallStaticObjectMethod(env, cls, m, cmd, data);
}

JNIEXPORT jstring JNICALL
Java_com_gallelin_walletcore_WalletProxyService_ExecuteAsync(JNIEnv *env, jobject self, jstring cmd, jstring data) {
    jclass cls;
    jmethodID m = find(env, &cls, "executeAsync", "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    if (m == NULL) return NULL;
    return (jstring) (*env)->CallStaticObjectMethod(env, cls, m, cmd, data);
}

JNIEXPORT jobjectArray JNICALL
Java_com_gallelin_walletcore_WalletProxyService_SignMessage(JNIEnv *env, jobject self, jstring passphrase,
                                                            jstring mnemonic, jstring message, jboolean flag) {
    jclass cls;
    jmethodID m = find(env, &cls, "signMessage",
                       "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Z)[Ljava/lang/String;");
    if (m == NULL) return NULL;
    return (jobjectArray) (*env)->CallStaticObjectMethod(env, cls, m, passphrase, mnemonic, message, flag);
}
