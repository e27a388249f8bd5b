/*
 * Stand-in for the room controller (the "AlbeLia"/MiniCC box) and for the native library that talks to
 * it, built into libdevice.so and loaded by MyApplication. The app sends requests through the static
 * natives of cn.com.albelia.jniengine.jniapi; this library answers each one through the jvapi callback
 * the screens wait for, from its own thread about DELAY_MS later, never inside the caller's call.
 * Replies are computed from the request (controller, type, port, value) and from what earlier requests
 * set, which is kept in memory per controller for the life of the process. Nothing goes on the network.
 *
 * The controllers of the setting, announced by MNCDeviceQuery, come from the environment variable
 *     ALBELIA_DEVICES="number,mac,ip,version[,held];..."
 * where a fifth field "held" marks a controller as held by another handset (its state query answers
 * "02" until the shutdown command MNCControl(num, 0xB8, 0, "000000000001") takes it over). Default:
 * two free controllers on loopback addresses (DEFAULT_DEVICES). This handset's MAC is HANDSET_MAC; a link
 * request carrying another MAC comes from another handset, which then holds a free controller.
 * A request for a number that was not announced is served by a free controller made on first use.
 */
#include <jni.h>
#include <pthread.h>
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <strings.h>
#include <time.h>

#define DELAY_MS 60
#define DEFAULT_DEVICES "10001,00:1A:B6:03:10:01,127.0.0.2,V2.1.0;10002,00:1A:B6:03:10:02,127.0.0.3,V2.2.1"
#define HANDSET_MAC "02:00:00:00:00:01"
#define ALL ((size_t)-1)

enum { FREE, OURS, OTHER };                         /* who holds a controller */

struct kv { char *key, *val; size_t len; struct kv *next; };
struct ctrl { char num[32], mac[32], ip[64], ver[32]; int listed, holder; struct kv *kv; struct ctrl *next; };

/* The jvapi callbacks, in the order of cb_name/cb_sig. */
enum { INDICATION, SETARG, STATEQUERY, CONTROL, TRAINING, SETQUERY, NOTIFY, RETRIEVE, STORE, SCENE,
       WBEVENT, WBPROPERTY, WBIREVENT, IPADDR, NCB };
static const char *cb_name[NCB] = {
    "MNCDeviceQueryIndication", "MNCSetArgReply", "MNCStateQueryReply", "MNCControlReply",
    "MNCTrainingReply", "MNCSetQueryReply", "MNCStateNotify", "MNCRetrieveConfigurationReply",
    "MNCStoreConfigurationReply", "MNCSceneControlReply", "MNCWBEventSetReply", "MNCWBPropertySetReply",
    "MNCWBIrEventSetReply", "MNCIpAddrModificationReply" };
#define S "Ljava/lang/String;"
static const char *cb_sig[NCB] = {
    "(I" S S S S S ")Z", "(" S "III)Z", "(" S "II" S ")Z", "(" S "III" S ")Z", "(" S "III" S ")Z",
    "(" S "II" S ")Z", "(" S "I)Z", "(" S "[B)Z", "(" S "Z)Z", "(" S "I)Z", "(" S "IIII)Z", "(" S "II)Z",
    "(" S "III)Z", "(I" S "Z)Z" };
#undef S

/* A pending reply: callback, its string and int arguments in call order, bytes for the configuration. */
struct rep { int cb; char *s[5]; int n[4]; char *bytes; size_t len; long long due; struct rep *next; };

static JavaVM *vm;
static jclass handler_class;
static jobject handler;                             /* the jvapi instance made in JNI_OnLoad */
static jmethodID cb_id[NCB];
static pthread_mutex_t mu = PTHREAD_MUTEX_INITIALIZER;  /* guards the controllers and the queue */
static pthread_cond_t cv = PTHREAD_COND_INITIALIZER;
static struct rep *head, *tail;
static struct ctrl *ctrls;
static unsigned serial;                             /* numbers wireless ids and learnt codes */

static long long now_ms(void) {
    struct timespec t;
    clock_gettime(CLOCK_MONOTONIC, &t);
    return t.tv_sec * 1000LL + t.tv_nsec / 1000000;
}

static char *dup_n(const char *s, size_t n) {
    size_t l = strlen(s);
    char *d = malloc((n < l ? n : l) + 1);
    memcpy(d, s, n < l ? n : l);
    d[n < l ? n : l] = 0;
    return d;
}

/* n hex digits of s from off as a number, -1 when s is too short or they are not hex. */
static int hex(const char *s, size_t off, size_t n) {
    char b[9], *e;
    if (n > 8 || strlen(s) < off + n) return -1;
    memcpy(b, s + off, n);
    b[n] = 0;
    long v = strtol(b, &e, 16);
    return n && !*e ? (int)v : -1;
}

/* ---- memory of a controller: key -> bytes ---- */

static struct kv *find(struct ctrl *c, const char *key) {
    for (struct kv *k = c->kv; k; k = k->next) if (!strcmp(k->key, key)) return k;
    return NULL;
}

static const char *getf(struct ctrl *c, const char *dflt, const char *fmt, ...) {
    char key[64];
    va_list a;
    va_start(a, fmt); vsnprintf(key, sizeof key, fmt, a); va_end(a);
    struct kv *k = find(c, key);
    return k ? k->val : dflt;
}

static void set(struct ctrl *c, const char *key, const char *val, size_t len) {
    struct kv *k = find(c, key);
    if (!k) { k = calloc(1, sizeof *k); k->key = strdup(key); k->next = c->kv; c->kv = k; }
    free(k->val);
    k->val = malloc(len + 1);
    memcpy(k->val, val, len);
    k->val[len] = 0;
    k->len = len;
}

/* Keeps len characters of val (up to its end when len is ALL or longer) under the formatted key. */
static void putf(struct ctrl *c, const char *val, size_t len, const char *fmt, ...) {
    char key[64];
    va_list a;
    va_start(a, fmt); vsnprintf(key, sizeof key, fmt, a); va_end(a);
    set(c, key, val, len == ALL || len > strlen(val) ? strlen(val) : len);
}

static struct ctrl *ctrl(const char *num) {            /* found or added at the end */
    struct ctrl **p = &ctrls;
    for (; *p; p = &(*p)->next) if (!strcmp((*p)->num, num)) return *p;
    *p = calloc(1, sizeof **p);
    snprintf((*p)->num, sizeof (*p)->num, "%s", num);
    return *p;
}

/* ---- the reply queue and the thread that delivers it ---- */

static struct rep *rep(int cb, const char *s0, const char *s1) {
    struct rep *r = calloc(1, sizeof *r);
    r->cb = cb;
    if (s0) r->s[0] = strdup(s0);
    if (s1) r->s[1] = strdup(s1);
    return r;
}

static void post(struct rep *r) {                   /* called with mu held */
    r->due = now_ms() + DELAY_MS;
    if (tail) tail->next = r; else head = r;
    tail = r;
    pthread_cond_signal(&cv);
}

static void answer(int cb, const char *s0, int n0, int n1, int n2, int n3, const char *s1) {
    struct rep *r = rep(cb, s0, s1);
    r->n[0] = n0; r->n[1] = n1; r->n[2] = n2; r->n[3] = n3;
    post(r);
}

static void deliver(JNIEnv *env, struct rep *r) {
    jstring s[5];
    jint *n = r->n;
    jmethodID m = cb_id[r->cb];
    if ((*env)->PushLocalFrame(env, 8) < 0) { (*env)->ExceptionClear(env); return; }
    for (int i = 0; i < 5; i++) s[i] = r->s[i] ? (*env)->NewStringUTF(env, r->s[i]) : NULL;
    switch (r->cb) {
    case INDICATION: (*env)->CallBooleanMethod(env, handler, m, n[0], s[0], s[1], s[2], s[3], s[4]); break;
    case SETARG: case WBIREVENT: (*env)->CallBooleanMethod(env, handler, m, s[0], n[0], n[1], n[2]); break;
    case STATEQUERY: case SETQUERY: (*env)->CallBooleanMethod(env, handler, m, s[0], n[0], n[1], s[1]); break;
    case CONTROL: case TRAINING: (*env)->CallBooleanMethod(env, handler, m, s[0], n[0], n[1], n[2], s[1]); break;
    case NOTIFY: case SCENE: (*env)->CallBooleanMethod(env, handler, m, s[0], n[0]); break;
    case STORE: (*env)->CallBooleanMethod(env, handler, m, s[0], (jboolean)n[0]); break;
    case WBEVENT: (*env)->CallBooleanMethod(env, handler, m, s[0], n[0], n[1], n[2], n[3]); break;
    case WBPROPERTY: (*env)->CallBooleanMethod(env, handler, m, s[0], n[0], n[1]); break;
    case IPADDR: (*env)->CallBooleanMethod(env, handler, m, n[0], s[0], (jboolean)n[1]); break;
    case RETRIEVE: {
        jbyteArray b = (*env)->NewByteArray(env, (jsize)r->len);
        if (b) (*env)->SetByteArrayRegion(env, b, 0, (jsize)r->len, (const jbyte *)r->bytes);
        if (b) (*env)->CallBooleanMethod(env, handler, m, s[0], b);
        break;
    }
    }
    if ((*env)->ExceptionCheck(env)) { (*env)->ExceptionDescribe(env); (*env)->ExceptionClear(env); }
    (*env)->PopLocalFrame(env, NULL);
}

static void *worker(void *unused) {
    JNIEnv *env;
    JavaVMAttachArgs args = { JNI_VERSION_1_6, "device-stand-in", NULL };
    (void)unused;
    if ((*vm)->AttachCurrentThreadAsDaemon(vm, (void **)&env, &args) != JNI_OK) return NULL;
    for (;;) {
        pthread_mutex_lock(&mu);
        while (!head) pthread_cond_wait(&cv, &mu);
        struct rep *r = head;
        head = r->next;
        if (!head) tail = NULL;
        pthread_mutex_unlock(&mu);
        long long wait = r->due - now_ms();
        if (wait > 0) { struct timespec t = { wait / 1000, (wait % 1000) * 1000000 }; nanosleep(&t, NULL); }
        deliver(env, r);
        for (int i = 0; i < 5; i++) free(r->s[i]);
        free(r->bytes);
        free(r);
    }
    return NULL;
}

/* ---- load: the jvapi handler, its callbacks, the setting's controllers, the reply thread ---- */

static void read_devices(void) {
    const char *env = getenv("ALBELIA_DEVICES");
    char *all = strdup(env && *env ? env : DEFAULT_DEVICES), *s1, *s2;
    for (char *dev = strtok_r(all, ";", &s1); dev; dev = strtok_r(NULL, ";", &s1)) {
        char *f[5] = { 0 };
        int n = 0;
        for (char *p = strtok_r(dev, ",", &s2); p && n < 5; p = strtok_r(NULL, ",", &s2)) f[n++] = p;
        if (n < 4) continue;
        struct ctrl *c = ctrl(f[0]);
        snprintf(c->mac, sizeof c->mac, "%s", f[1]);
        snprintf(c->ip, sizeof c->ip, "%s", f[2]);
        snprintf(c->ver, sizeof c->ver, "%s", f[3]);
        c->listed = 1;
        c->holder = f[4] && !strcmp(f[4], "held") ? OTHER : FREE;
    }
    free(all);
}

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *jvm, void *reserved) {
    JNIEnv *env;
    pthread_t t;
    (void)reserved;
    vm = jvm;
    if ((*vm)->GetEnv(vm, (void **)&env, JNI_VERSION_1_6) != JNI_OK) return JNI_ERR;
    /* FindClass here uses the class loader that loads this library; a thread attached later could not. */
    jclass cls = (*env)->FindClass(env, "cn/com/albelia/jniengine/jvapi");
    if (!cls) return JNI_ERR;
    jmethodID init = (*env)->GetMethodID(env, cls, "<init>", "()V");
    if (!init) return JNI_ERR;
    for (int i = 0; i < NCB; i++)
        if (!(cb_id[i] = (*env)->GetMethodID(env, cls, cb_name[i], cb_sig[i]))) return JNI_ERR;
    jobject h = (*env)->NewObject(env, cls, init);
    if (!h) return JNI_ERR;
    handler_class = (*env)->NewGlobalRef(env, cls);
    handler = (*env)->NewGlobalRef(env, h);
    read_devices();
    if (pthread_create(&t, NULL, worker, NULL)) return JNI_ERR;
    pthread_detach(t);
    return JNI_VERSION_1_6;
}

/* ---- the requests ---- */

static char *str(JNIEnv *env, jstring js) {
    const char *u = js ? (*env)->GetStringUTFChars(env, js, NULL) : NULL;
    char *s = strdup(u ? u : "");
    if (u) (*env)->ReleaseStringUTFChars(env, js, u);
    return s;
}

#define NATIVE(name) JNIEXPORT jboolean JNICALL Java_cn_com_albelia_jniengine_jniapi_##name
/* Each request copies its controller number and value, works under the lock, and returns at once. */
#define BEGIN(m, v) char *mate = str(env, m), *val = str(env, v); pthread_mutex_lock(&mu); (void)cls;
#define END pthread_mutex_unlock(&mu); free(mate); free(val); return JNI_TRUE;

/*
 * Applies the data of a control frame (the part after its fixed prefix; a scene entry carries the
 * same data) and gives the reply's attr_name (*ch), sensor_name (*st) and attr_value (id).
 */
static void apply(struct ctrl *c, int dev, int arg, const char *t, int *ch, int *st, char *id) {
    size_t n = strlen(t);
    *ch = arg; *st = 1; id[0] = 0;
    switch (dev) {
    case 0x11: case 0x12:                           /* IO level / weak relay: port, 00 off | 01 on */
        *ch = hex(t, 0, 2);
        *st = hex(t, 2, 2);
        putf(c, t + 2, 2, "sw:%02X:%d", dev, *ch);
        break;
    case 0xA0:                                      /* matrix input: code 07; mix (arg 9): port, state */
        if (arg == 9) putf(c, t + 2, 2, "mix:%02X", hex(t, 0, 2)); else putf(c, t, 2, "matrix");
        break;
    case 0xB3:                                      /* volume, then 01 muted | 00 */
        putf(c, t, 4, "sound");
        break;
    case 0xBA: {                                    /* wireless light: id (18), channel, 00 | 01 */
        if (n < 22) break;
        snprintf(id, 19, "%s", t);
        *ch = n == 22 ? hex(t, 18, 2) : 0;          /* the channel a row names; other text leaves states */
        *st = hex(t, n - 2, 2);
        int bits = atoi(getf(c, "0", "wl:%s", id));
        if (*ch >= 1 && *ch <= 3) bits = *st ? bits | 1 << (*ch - 1) : bits & ~(1 << (*ch - 1));
        char b[4];
        snprintf(b, sizeof b, "%d", bits);
        putf(c, b, ALL, "wl:%s", id);
        break;
    }
    case 0xBB: {                                    /* wireless screen/curtain: id, 00 up|01 down|02 stop */
        if (arg == 4 && n > 4) {                    /* screen (no zero prefix): id, 02 travel time+3 | 03 position */
            snprintf(id, 32, "%.*s", (int)(n - 4), t);
            if (hex(t, n - 4, 2) == 2) putf(c, t + n - 2, 2, "route:%s", id);
            if (hex(t, n - 4, 2) == 3) { char b[8]; snprintf(b, sizeof b, "%d", hex(t, n - 2, 2)); putf(c, b, ALL, "pos:%s", id); }
            int pos = atoi(getf(c, "0", "pos:%s", id));
            *st = pos == 0 ? 0 : pos >= 100 ? 1 : 2;    /* up, down, or stopped between */
            break;
        }
        if (n < 3) break;
        snprintf(id, 32, "%.*s", (int)(n - 2), t);
        *st = hex(t, n - 2, 2);
        int pos = *st == 0 ? 0 : *st == 1 ? 100 : -1;   /* position 0-100 as the screen's seek bar shows */
        char b[8];
        snprintf(b, sizeof b, "%d", pos);
        if (pos >= 0) putf(c, b, ALL, "pos:%s", id);
        break;
    }
    default:                                        /* other switches (0xB4 curtain index, 0xB6 track curtain) */
        putf(c, t, ALL, "sw:%02X:%d", dev, arg);
        *st = n >= 2 ? hex(t, n - 2, 2) : 1;
    }
}

/* Discovery: every controller of the setting; type 0 for the local search ("0"), 1 through a server. */
NATIVE(MNCDeviceQuery)(JNIEnv *env, jclass cls, jboolean wrstype, jstring m, jint state) {
    BEGIN(m, NULL)
    for (struct ctrl *d = ctrls; d; d = d->next) {
        if (!d->listed) continue;
        struct rep *r = rep(INDICATION, d->num, d->mac);
        r->n[0] = strcmp(mate, "0") ? 1 : 0;
        r->s[2] = strdup(d->ip);
        r->s[3] = strdup(d->ver);
        r->s[4] = strdup(HANDSET_MAC);
        post(r);
    }
    (void)wrstype; (void)state;
    END
}

/* Login (MiniListActivity passes number, ip, handset MAC, 10000): binds a free controller to the
 * handset whose MAC the request carries (a MAC other than HANDSET_MAC is another handset); the link
 * itself always comes up (1), the state query then tells whether it is held. */
NATIVE(MNCConnectionEstablishRequest)(JNIEnv *env, jclass cls, jstring imei, jstring imsi, jstring token, jint mac) {
    BEGIN(imei, token)
    struct ctrl *c = ctrl(mate);
    if (c->holder == FREE) c->holder = *val && strcmp(val, HANDSET_MAC) ? OTHER : OURS;
    answer(NOTIFY, mate, 1, 0, 0, 0, NULL);
    (void)imsi; (void)mac;
    END
}

/* Logout: releases this handset's hold (1, the home screens leave); a controller held by another
 * handset stays held (2, "request failed"). */
NATIVE(MNCUnbindRequest)(JNIEnv *env, jclass cls, jstring m) {
    BEGIN(m, NULL)
    struct ctrl *c = ctrl(mate);
    int ok = c->holder != OTHER;
    if (ok) c->holder = FREE;
    answer(NOTIFY, mate, ok ? 1 : 2, 0, 0, 0, NULL);
    END
}

/* State queries -> MNCStateQueryReply(mate, devType, controlType, data). */
NATIVE(MNCStatQuery)(JNIEnv *env, jclass cls, jstring m, jint dev, jint type, jstring v) {
    BEGIN(m, v)
    struct ctrl *c = ctrl(mate);
    char data[16] = "";
    if (dev == 0xB8)                                /* controller: 01 free for this handset, 02 held */
        snprintf(data, sizeof data, "%s", c->holder == OTHER ? "02" : "01");
    else if (dev == 0x11 || dev == 0x12)            /* port level / relay: 00 | 01 */
        snprintf(data, sizeof data, "%s", getf(c, "00", "sw:%02X:%d", dev, type));
    else if (dev == 0xA0 && type == 8)              /* mix: port (first byte of the value), state */
        snprintf(data, sizeof data, "%.2s%s", val, getf(c, "00", "mix:%02X", hex(val, 0, 2)));
    else if (dev == 0xA0)                           /* matrix: the input code */
        snprintf(data, sizeof data, "%s", getf(c, "30", "matrix"));
    else if (dev == 0xB3)                           /* volume (hex), 01 muted | 00 */
        snprintf(data, sizeof data, "%s", getf(c, "3200", "sound"));
    answer(STATEQUERY, mate, dev, type, 0, 0, data);
    END
}

/* Commands -> MNCControlReply(mate, devType, attr_name, sensor_name, attr_value). */
NATIVE(MNCControl)(JNIEnv *env, jclass cls, jstring m, jint dev, jint arg, jstring v) {
    BEGIN(m, v)
    struct ctrl *c = ctrl(mate);
    size_t n = strlen(val);
    const char *t = val + (dev == 0xBB && arg == 4 ? 0 : n < 10 ? n : 10);  /* most frames: 10 zero digits, then the data */
    int ch = arg, st = 1;
    char id[32] = "";
    if (dev == 0xB8) {                              /* 01: shut the other session down and take over; 02: shut down */
        if (hex(t, 0, 2) == 1) c->holder = OURS;
    } else if (dev == 0xB9) {                       /* network id: remember it; the device that joins answers */
        putf(c, val, ALL, "netid");                 /* with its new id, 2nd-3rd digits "33" = 3 channels */
        snprintf(id, sizeof id, "0133%014X", ++serial);
    } else if (dev == 0x40) {                       /* IR send: 12 zero digits, index, port; 1 if learnt */
        st = *getf(c, "", "ir:%d", hex(val, 12, 2)) ? 1 : 0;
    } else if (dev != 0x20) {                       /* 0x20 serial output keeps nothing */
        apply(c, dev, arg, t, &ch, &st, id);
    }
    answer(CONTROL, mate, dev, ch, st, 0, id);
    END
}

/*
 * Settings -> MNCSetArgReply(mate, devType, port, ret). The screens read ret differently:
 * BindingInterfaceActivity (0x10 port type), InterParamOptionsActivity (0x11 IO, 0x20 serial) and
 * EditDevOptionActivity (0x40 IR code) take 1 as success; InterParamOptionsActivity takes 0 for the
 * relay (0x12). A value too short to carry a setting fails with 2.
 */
NATIVE(MNCSetArg)(JNIEnv *env, jclass cls, jstring m, jint dev, jint arg, jstring v) {
    BEGIN(m, v)
    struct ctrl *c = ctrl(mate);
    int ok = strlen(val) >= 4;
    if (ok && dev == 0x10) {                        /* "0" port, type 01 IO 02 relay 03 RS-232 04 RS-485 05 IR */
        putf(c, val + 2, 2, "bind:%d", arg);
        if ((arg == 1 || arg == 3) && (hex(val, 2, 2) == 3 || hex(val, 2, 2) == 4))
            putf(c, val + 2, 2, "bind:%d", arg + 1);    /* a serial port spans its group and the next */
        else if ((arg == 1 || arg == 3) && (hex(getf(c, "", "bind:%d", arg + 1), 0, 2) == 3
                                            || hex(getf(c, "", "bind:%d", arg + 1), 0, 2) == 4))
            putf(c, "05", 2, "bind:%d", arg + 1);       /* released, the next group is an IR port again */
    } else if (ok && dev == 0x20) {                 /* channel 01|02|03 (HDBaset), then 4 parameter bytes */
        putf(c, val + 2, ALL, "param:20:%d", hex(val, 0, 2));
    } else if (ok && dev == 0x40) {                 /* 00, index, the typed code */
        putf(c, val + 4, ALL, "ir:%d", hex(val, 2, 2));
    } else if (ok) {                                /* 0x11 IO, 0x12 relay: port (2 digits), then the parameters */
        putf(c, val + 2, ALL, "param:%02X:%d", dev, hex(val, 0, 2));
    }
    answer(SETARG, mate, dev, arg, !ok ? 2 : dev == 0x12 ? 0 : 1, 0, NULL);
    END
}

/* Setting queries -> MNCSetQueryReply(mate, devType, type, ret): what the matching request set. */
NATIVE(MNCSettingQuery)(JNIEnv *env, jclass cls, jstring m, jint dev, jint arg, jstring v) {
    BEGIN(m, v)
    struct ctrl *c = ctrl(mate);
    int type = arg;
    const char *ret;
    if (dev == 0x10)                                /* port type of a group ("" never bound) */
        ret = getf(c, "", "bind:%d", arg);
    else if (dev == 0xBA) {                         /* wireless light: channel bits 1|2|4, its id */
        type = atoi(getf(c, "0", "wl:%s", val));
        ret = val;
    } else if (dev == 0xBB) {                       /* wireless screen: position 0-100, its id */
        type = atoi(getf(c, "0", "pos:%s", val));
        ret = val;
    } else                                          /* parameters of a port ("" none set) */
        ret = getf(c, "", "param:%02X:%d", dev, arg);
    answer(SETQUERY, mate, dev, type, 0, 0, ret);
    END
}

/* Learning an IR code (index, 0000) -> MNCTrainingReply(mate, devType, port, 1, code). */
NATIVE(MNCTraining)(JNIEnv *env, jclass cls, jstring m, jint dev, jint arg, jstring v) {
    BEGIN(m, v)
    struct ctrl *c = ctrl(mate);
    int idx = hex(val, 0, 2);
    char code[32] = "";
    if (idx >= 0) {
        snprintf(code, sizeof code, "%02X%02X%02X%08X", dev, arg, idx, ++serial);
        putf(c, code, ALL, "ir:%d", idx);
    }
    answer(TRAINING, mate, dev, arg, idx >= 0, 0, code);
    END
}

/* A scene: delay (8), count (2), then entries of command (4), length (4), length bytes: 07|09, 00 or
 * a sequence number, delay (8), data. The data sets the same as the matching command. */
NATIVE(MNCSceneRequest)(JNIEnv *env, jclass cls, jstring m, jstring v) {
    BEGIN(m, v)
    struct ctrl *c = ctrl(mate);
    size_t n = strlen(val), p = 10;
    int ch, st;
    char id[32];
    while (p + 8 <= n) {
        int dev = hex(val, p, 4), len = hex(val, p + 4, 4);
        if (dev < 0 || len < 6 || p + 8 + 2 * (size_t)len > n) break;
        char *data = dup_n(val + p + 20, 2 * (size_t)len - 12);
        if (dev != 0x20 && dev != 0x40)             /* serial and IR entries are laid out otherwise, keep nothing */
            apply(c, dev, hex(val, p + 8, 2) == 9 ? 9 : 0, data, &ch, &st, id);
        free(data);
        p += 8 + 2 * (size_t)len;
    }
    answer(SCENE, mate, p == n ? 0 : 1, 0, 0, 0, NULL);
    END
}

/* Wall panels: the value starts with the panel 01|02. */
NATIVE(MNCWhiteBoardSetRequest)(JNIEnv *env, jclass cls, jstring m, jint dev, jstring v) {
    BEGIN(m, v)
    struct ctrl *c = ctrl(mate);
    int panel = hex(val, 0, 2);
    putf(c, val, ALL, "wb:%02X:%d", dev, panel);
    if (dev == 0x70)                                /* button actions: button, 01 press|02 release */
        answer(WBEVENT, mate, panel, hex(val, 2, 2), hex(val, 4, 2), 0, NULL);
    else if (dev == 0x73)                           /* IR panel key */
        answer(WBIREVENT, mate, panel, hex(val, 2, 2), 0, 0, NULL);
    else                                            /* 0x71: configured buttons count; 0x75 lock types: */
        answer(WBPROPERTY, mate, panel, dev == 0x71 ? hex(val, 2, 2) : 0, 0, 0, NULL); /* 0 = done (PanelActivity) */
    END
}

/* IP change (EditIpDialog passes the controller's MAC, new ip, mask, gateway) -> MNCIpAddrModificationReply. */
NATIVE(MNCIpAddrModification)(JNIEnv *env, jclass cls, jstring m, jstring ip, jstring mask, jstring gw) {
    BEGIN(m, ip)
    char *mac = mate;
    unsigned a, b, d, e;
    char x;
    int ok = sscanf(val, "%u.%u.%u.%u%c", &a, &b, &d, &e, &x) == 4 && a < 256 && b < 256 && d < 256 && e < 256;
    struct ctrl *k;
    for (k = ctrls; k && (!*k->mac || strcasecmp(k->mac, mac)); k = k->next) {}
    if (ok && k) snprintf(k->ip, sizeof k->ip, "%s", val);
    answer(IPADDR, mac, 0, ok && k, 0, 0, NULL);
    (void)mask; (void)gw;
    END
}

/* Export: fileName names the file the app wrote; its bytes are kept (a string naming no file is kept
 * as it is, which is what MiniSettingActivity passes: the XML itself). */
NATIVE(MNCStoreConfiguration)(JNIEnv *env, jclass cls, jstring m, jstring v) {
    BEGIN(m, v)
    struct ctrl *c = ctrl(mate);
    FILE *f = *val ? fopen(val, "rb") : NULL;
    char *buf = NULL;
    size_t len = 0;
    if (f) {
        for (size_t r = 1; r > 0; len += r) { buf = realloc(buf, len + 4096); r = fread(buf + len, 1, 4096, f); }
        fclose(f);
    }
    set(c, "config", f ? buf : val, f ? len : strlen(val));
    free(buf);
    answer(STORE, mate, 1, 0, 0, 0, NULL);
    END
}

/* Import: the bytes the last store kept (none yet: empty). */
NATIVE(MNCRetrieveConfiguration)(JNIEnv *env, jclass cls, jstring m, jstring v) {
    BEGIN(m, v)
    struct ctrl *c = ctrl(mate);
    struct kv *k = find(c, "config");
    struct rep *r = rep(RETRIEVE, mate, NULL);
    r->len = k ? k->len : 0;
    r->bytes = malloc(r->len + 1);
    if (k) memcpy(r->bytes, k->val, k->len);
    post(r);
    END
}
