/*
 * appscraperlib: CrossPromoJ.nativeParseHtml(html). Reads a store page's standard markup and
 * returns {"appName":..., "description":..., "iconUrl":..., "screenshots":[...]}:
 * appName from og:title (else <title>), description from og:description (else the description
 * meta tag), iconUrl from og:image, screenshots from the src of every <img> tag that mentions
 * "screenshot" (in its alt, class, itemprop...). A missing part gives "" (or []).
 */
#define _GNU_SOURCE
#include <jni.h>
#include <stdlib.h>
#include <string.h>
#include <strings.h>
#include <ctype.h>

typedef struct { char *s; size_t len, cap; } buf;

static void put(buf *b, const char *s, size_t n) {
    if (b->len + n + 1 > b->cap) {
        b->cap = (b->len + n + 1) * 2;
        b->s = realloc(b->s, b->cap);
    }
    memcpy(b->s + b->len, s, n);
    b->len += n;
    b->s[b->len] = 0;
}

/* a JSON string; bytes >= 0x80 (modified UTF-8 from JNI) pass through unchanged */
static void put_json(buf *b, const char *s, size_t n) {
    while (n > 0 && isspace((unsigned char) *s)) { s++; n--; }
    while (n > 0 && isspace((unsigned char) s[n - 1])) n--;
    put(b, "\"", 1);
    for (size_t i = 0; i < n; i++) {
        unsigned char c = s[i];
        if (c == '"' || c == '\\') { put(b, "\\", 1); put(b, (char *) &c, 1); }
        else if (c < 0x20) put(b, " ", 1);
        else put(b, (char *) &c, 1);
    }
    put(b, "\"", 1);
}

/* value of attribute name inside the tag [tag, end); NULL if absent */
static const char *attr(const char *tag, const char *end, const char *name, size_t *n) {
    size_t k = strlen(name);
    for (const char *p = tag + 1; p + k < end; p++) {
        if (!isspace((unsigned char) p[-1]) || strncasecmp(p, name, k) != 0) continue;
        const char *q = p + k;
        while (q < end && isspace((unsigned char) *q)) q++;
        if (q >= end || *q != '=') continue;
        q++;
        while (q < end && isspace((unsigned char) *q)) q++;
        if (q >= end) return NULL;
        char quote = (*q == '"' || *q == '\'') ? *q++ : 0;
        const char *v = q;
        while (q < end && (quote ? *q != quote : !isspace((unsigned char) *q))) q++;
        *n = q - v;
        return v;
    }
    return NULL;
}

/* next tag starting with "<name" at or after p; sets *end to its closing '>' */
static const char *next_tag(const char *p, const char *name, const char **end) {
    size_t k = strlen(name);
    while ((p = strcasestr(p, name)) != NULL) {
        if ((isspace((unsigned char) p[k]) || p[k] == '>') && (*end = strchr(p, '>')) != NULL) return p;
        p += k;
    }
    return NULL;
}

/* content of the <meta> whose property or name is key */
static const char *meta(const char *html, const char *key, size_t *n) {
    const char *end, *t = html;
    while ((t = next_tag(t, "<meta", &end)) != NULL) {
        size_t kn;
        const char *k = attr(t, end, "property", &kn);
        if (!k) k = attr(t, end, "name", &kn);
        if (k && kn == strlen(key) && strncasecmp(k, key, kn) == 0) return attr(t, end, "content", n);
        t = end;
    }
    return NULL;
}

JNIEXPORT jstring JNICALL
Java_com_quadevex_mainadsmodule_cross_1promo_CrossPromoJ_nativeParseHtml(JNIEnv *env, jobject self, jstring jhtml) {
    const char *html = (*env)->GetStringUTFChars(env, jhtml, NULL);
    buf b = {0};
    const char *v, *end, *t;
    size_t n = 0;

    put(&b, "{\"appName\":", 11);
    if ((v = meta(html, "og:title", &n)) == NULL && (t = next_tag(html, "<title", &end)) != NULL) {
        v = end + 1;
        const char *close = strcasestr(v, "</title");
        n = close ? (size_t) (close - v) : 0;
    }
    put_json(&b, v, v ? n : 0);

    put(&b, ",\"description\":", 15);
    if ((v = meta(html, "og:description", &n)) == NULL) v = meta(html, "description", &n);
    put_json(&b, v, v ? n : 0);

    put(&b, ",\"iconUrl\":", 11);
    v = meta(html, "og:image", &n);
    put_json(&b, v, v ? n : 0);

    put(&b, ",\"screenshots\":[", 16);
    int first = 1;
    for (t = html; (t = next_tag(t, "<img", &end)) != NULL; t = end) {
        char *tag = strndup(t, end - t);
        int shot = strcasestr(tag, "screenshot") != NULL;
        free(tag);
        if (shot && (v = attr(t, end, "src", &n)) != NULL) {
            if (!first) put(&b, ",", 1);
            put_json(&b, v, n);
            first = 0;
        }
    }
    put(&b, "]}", 2);

    (*env)->ReleaseStringUTFChars(env, jhtml, html);
    jstring json = (*env)->NewStringUTF(env, b.s);
    free(b.s);
    return json;
}
