package app.reflect

import kotlin.jvm.internal.ClassReference
import kotlin.reflect.KClass

// Returns the Java class of this KClass, with primitive types swapped for their boxed wrapper classes.
fun <T : Any> KClass<T>.toJavaClass() : Class<T> {
    // The cast only succeeds for KClass instances backed by ClassReference; any other
    // implementation throws ClassCastException.
    val jClass = (this as ClassReference).jClass
    return (if (jClass.isPrimitive) {
        // Primitive class names are lowercase keywords, so "int" maps to java.lang.Integer; void
        // maps to Void.
        when (jClass.name){
            "boolean" -> Boolean::class.javaObjectType
            "char" -> Char::class.javaObjectType
            "float" -> Float::class.javaObjectType
            "double" -> Double::class.javaObjectType
            "byte" -> Byte::class.javaObjectType
            "short" -> Short::class.javaObjectType
            "int" -> Int::class.javaObjectType
            "long" -> Long::class.javaObjectType
            "void" -> Void::class.java
            else -> jClass
        }
    } else jClass) as Class<T>
}
