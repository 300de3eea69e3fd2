/*
 * Builds body converters for a REST client around one of two JSON libraries, chosen by the kind
 * field: kind 0 holds a Gson instance and any other kind holds an ArgsDecoder. Both converter
 * methods switch on kind, look up an adapter for the requested type and wrap it in a request or
 * response converter. On the ArgsDecoder path, qualifiersOf first reduces the annotations to JSON
 * qualifiers, so the adapter lookup can tell qualified uses of the same type apart.
 */
package app.converter;

import app.core2.CallbackDispatcher;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import gsonreflect.TypeToken;

import java.util.Collections;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import app.network.json.JsonRequestConverter;
import app.network.json.JsonResponseConverter;

import jsonlib.ArgsDecoder;
import jsonlib.JsonAdapter;
import jsonlib.JsonQualifier;

import rest.BodyConverter;
import rest.BodyConverterFactory;
import rest.RestClient;

public final class ConverterFactory extends BodyConverterFactory {
    public final Object delegate;
    public final int kind;

    public ConverterFactory(int i, Object delegate) {
        this.kind = i;
        this.delegate = delegate;
    }

    /**
     * Creates only the Gson variant, with kind 0. A null Gson is rejected here rather than failing
     * later at the first cast and adapter lookup.
     */
    public static ConverterFactory create(Gson gson) {
        if (gson != null) {
            return new ConverterFactory(0, gson);
        }
        throw new NullPointerException("gson == null");
    }

    @Override
    public final BodyConverter requestBodyConverter(Type type, Annotation[] annotationArr) {
        switch (this.kind) {
            case 0: {
                Gson gson = (Gson) this.delegate;
                TypeAdapter adapter = gson.getAdapter(TypeToken.get(type));
                return new JsonRequestBodyConverter(gson, adapter);
            }
            default:
                JsonAdapter adapter = ((ArgsDecoder) this.delegate).adapter(type, qualifiersOf(annotationArr), null);
                return new JsonRequestConverter(adapter);
        }
    }

    @Override
    public final BodyConverter responseBodyConverter(Type type, Annotation[] annotationArr, RestClient retrofit) {
        switch (this.kind) {
            case 0: {
                Gson gson = (Gson) this.delegate;
                TypeAdapter adapter = gson.getAdapter(TypeToken.get(type));
                return new CallbackDispatcher(29, gson, adapter);
            }
            default:
                JsonAdapter adapter = ((ArgsDecoder) this.delegate).adapter(type, qualifiersOf(annotationArr), null);
                return new JsonResponseConverter(adapter);
        }
    }

    public static Set qualifiersOf(Annotation[] annotationArr) {
        Set set = null;
        for (Annotation annotation : annotationArr) {
            if (annotation.annotationType().isAnnotationPresent(JsonQualifier.class)) {
                if (set == null) {
                    set = new LinkedHashSet();
                }
                set.add(annotation);
            }
        }
        return set != null ? Collections.unmodifiableSet(set) : Collections.EMPTY_SET;
    }
}
