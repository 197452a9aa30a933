/*
 * Stand-in for the native scoring library idmsjni (libidmsjni.so).
 *
 * Exports the native methods of com.ibm.iminer.scoringapi.IDMJScoringInterface and hands each
 * call to the Java class stubs.idmsjni.ScoringLibrary, which scores with the JPMML evaluator.
 * The handle that initCObj returns is an id into ScoringLibrary's table; the other methods read
 * it back through getCPtr(). No Java exception is ever left pending: a failed call becomes a
 * non-zero return code and a text for getErrorMsg, because the callers hold a process-wide lock
 * that a pending exception would never release.
 */
#include <jni.h>
#include <stdio.h>

#define LIBRARY_CLASS "stubs/idmsjni/ScoringLibrary"
#define RC_NO_LIBRARY 9

/* Text of a failure that happened before ScoringLibrary could be reached. */
static char cvError[256] = "";

/* Returns ScoringLibrary, or NULL (with cvError set and no exception pending). */
static jclass library(JNIEnv *env) {
  static jclass cvLibrary = NULL;
  if (cvLibrary == NULL) {
    jclass local = (*env)->FindClass(env, LIBRARY_CLASS);
    if (local == NULL) {
      (*env)->ExceptionClear(env);
      snprintf(cvError, sizeof cvError, "idmsjni: class %s is not on the class path", LIBRARY_CLASS);
      return NULL;
    }
    cvLibrary = (jclass) (*env)->NewGlobalRef(env, local);
    (*env)->DeleteLocalRef(env, local);
  }
  return cvLibrary;
}

/* Returns the static method name/sig of ScoringLibrary, or NULL (cvError set). */
static jmethodID method(JNIEnv *env, jclass lib, const char *name, const char *sig) {
  jmethodID id = (*env)->GetStaticMethodID(env, lib, name, sig);
  if (id == NULL) {
    (*env)->ExceptionClear(env);
    snprintf(cvError, sizeof cvError, "idmsjni: method %s%s not found", name, sig);
  }
  return id;
}

/* Clears a pending exception; returns 1 when there was one. */
static int failed(JNIEnv *env) {
  if ((*env)->ExceptionCheck(env)) {
    (*env)->ExceptionClear(env);
    snprintf(cvError, sizeof cvError, "idmsjni: unexpected Java exception");
    return 1;
  }
  return 0;
}

/* The handle that initCObj gave this object, read through IDMJni.getCPtr(). */
static jlong handle(JNIEnv *env, jobject self) {
  jclass cls = (*env)->GetObjectClass(env, self);
  jmethodID getCPtr = (*env)->GetMethodID(env, cls, "getCPtr", "()J");
  jlong h;
  if (getCPtr == NULL) {
    (*env)->ExceptionClear(env);
    return 0;
  }
  h = (*env)->CallLongMethod(env, self, getCPtr);
  return failed(env) ? 0 : h;
}

/* Calls a static int method of ScoringLibrary with the handle and the arguments its signature names
   (of a and b, those the signature leaves out are not read). */
static jint call(JNIEnv *env, jobject self, const char *name, const char *sig, jobject a, jobject b) {
  jclass lib = library(env);
  jmethodID id;
  jint rc;
  if (lib == NULL || (id = method(env, lib, name, sig)) == NULL) {
    return RC_NO_LIBRARY;
  }
  rc = (*env)->CallStaticIntMethod(env, lib, id, handle(env, self), a, b);
  return failed(env) ? RC_NO_LIBRARY : rc;
}

/* Calls a static String method of ScoringLibrary with the handle. */
static jstring text(JNIEnv *env, jobject self, const char *name) {
  jclass lib = library(env);
  jmethodID id;
  jstring s;
  if (lib == NULL || (id = method(env, lib, name, "(J)Ljava/lang/String;")) == NULL) {
    return (*env)->NewStringUTF(env, cvError);
  }
  s = (jstring) (*env)->CallStaticObjectMethod(env, lib, id, handle(env, self));
  return failed(env) ? (*env)->NewStringUTF(env, cvError) : s;
}

JNIEXPORT jlong JNICALL Java_com_ibm_iminer_scoringapi_IDMJScoringInterface_initCObj
  (JNIEnv *env, jobject self) {
  jclass lib = library(env);
  jmethodID id;
  jlong h;
  if (lib == NULL || (id = method(env, lib, "create", "()J")) == NULL) {
    return 0;
  }
  h = (*env)->CallStaticLongMethod(env, lib, id);
  return failed(env) ? 0 : h;
}

JNIEXPORT void JNICALL Java_com_ibm_iminer_scoringapi_IDMJScoringInterface_destroyCObj
  (JNIEnv *env, jobject self, jlong cPointer) {
  jclass lib = library(env);
  jmethodID id;
  if (lib == NULL || (id = method(env, lib, "destroy", "(J)V")) == NULL) {
    return;
  }
  (*env)->CallStaticVoidMethod(env, lib, id, cPointer);
  failed(env);
}

JNIEXPORT jint JNICALL Java_com_ibm_iminer_scoringapi_IDMJScoringInterface_priv_1init__
  (JNIEnv *env, jobject self) {
  return call(env, self, "init", "(JLjava/lang/String;Ljava/lang/String;)I", NULL, NULL);
}

JNIEXPORT jint JNICALL Java_com_ibm_iminer_scoringapi_IDMJScoringInterface_priv_1init__Ljava_lang_String_2Ljava_lang_String_2
  (JNIEnv *env, jobject self, jstring lang, jstring country) {
  return call(env, self, "init", "(JLjava/lang/String;Ljava/lang/String;)I", lang, country);
}

JNIEXPORT jint JNICALL Java_com_ibm_iminer_scoringapi_IDMJScoringInterface_priv_1loadModel
  (JNIEnv *env, jobject self, jstring model) {
  return call(env, self, "loadModel", "(JLjava/lang/String;)I", model, NULL);
}

JNIEXPORT jint JNICALL Java_com_ibm_iminer_scoringapi_IDMJScoringInterface_priv_1loadHeadedModel
  (JNIEnv *env, jobject self, jbyteArray headedModel) {
  return call(env, self, "loadHeadedModel", "(J[B)I", headedModel, NULL);
}

JNIEXPORT jint JNICALL Java_com_ibm_iminer_scoringapi_IDMJScoringInterface_priv_1scoreRecord
  (JNIEnv *env, jobject self, jstring record) {
  return call(env, self, "scoreRecord", "(JLjava/lang/String;)I", record, NULL);
}

JNIEXPORT jstring JNICALL Java_com_ibm_iminer_scoringapi_IDMJScoringInterface_priv_1getErrorMsg
  (JNIEnv *env, jobject self) {
  return text(env, self, "getErrorMsg");
}

JNIEXPORT jstring JNICALL Java_com_ibm_iminer_scoringapi_IDMJScoringInterface_priv_1getResult
  (JNIEnv *env, jobject self) {
  return text(env, self, "getResult");
}
