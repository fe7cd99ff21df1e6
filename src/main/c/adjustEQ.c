#include <jni.h>
#include <math.h>

#define SAMPLE_RATE 48000.0 /* the amplifier's DSP rate assumed for the biquad */
#define POINTS 200          /* log-spaced from F_MIN to F_MAX Hz */
#define F_MIN 10.0
#define F_MAX 20000.0

/* Peaking-EQ biquad (RBJ cookbook) magnitude response.
 * Returns { frequencies in Hz, gains in dB }, both POINTS long. */
JNIEXPORT jobjectArray JNICALL
Java_com_fennorix_xjy_adjusteq_CureView_getAdjustPEQ(JNIEnv *env, jobject thiz,
        jfloat frequency, jfloat qValue, jfloat gain)
{
    jfloat freqs[POINTS], dbs[POINTS];
    double A = pow(10.0, gain / 40.0);
    double w0 = 2.0 * M_PI * frequency / SAMPLE_RATE;
    double alpha = sin(w0) / (2.0 * qValue);
    double b0 = 1.0 + alpha * A, b2 = 1.0 - alpha * A;
    double a0 = 1.0 + alpha / A, a2 = 1.0 - alpha / A;
    double c1 = -2.0 * cos(w0); /* b1 = a1 */

    for (int i = 0; i < POINTS; i++) {
        double f = F_MIN * pow(F_MAX / F_MIN, (double) i / (POINTS - 1));
        double w = 2.0 * M_PI * f / SAMPLE_RATE;
        double nr = b0 + c1 * cos(w) + b2 * cos(2 * w), ni = c1 * sin(w) + b2 * sin(2 * w);
        double dr = a0 + c1 * cos(w) + a2 * cos(2 * w), di = c1 * sin(w) + a2 * sin(2 * w);
        freqs[i] = (jfloat) f;
        dbs[i] = (jfloat) (10.0 * log10((nr * nr + ni * ni) / (dr * dr + di * di)));
    }

    jobjectArray r = (*env)->NewObjectArray(env, 2, (*env)->FindClass(env, "[F"), NULL);
    jfloatArray x = (*env)->NewFloatArray(env, POINTS), y = (*env)->NewFloatArray(env, POINTS);
    (*env)->SetFloatArrayRegion(env, x, 0, POINTS, freqs);
    (*env)->SetFloatArrayRegion(env, y, 0, POINTS, dbs);
    (*env)->SetObjectArrayElement(env, r, 0, x);
    (*env)->SetObjectArrayElement(env, r, 1, y);
    return r;
}
