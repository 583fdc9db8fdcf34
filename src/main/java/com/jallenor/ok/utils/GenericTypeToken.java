/*
 * Captures a java.lang.reflect.Type at construction by reading the first actual type argument of
 * the runtime class's generic superclass, and exposes it in the public type field.
 */
package com.jallenor.ok.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class GenericTypeToken {
    //Type的常用接口有父类-Type，子类-Class、ParameterizedType、
    // GenericArrayType 、TypeVariable、WildcardType


    //ParameterizedType:表示的是参数化类型，如 Collection<String>

    //GenericArrayType:表示的是数组类型且组成元素是ParameterizedType或TypeVariable。

    //TypeVariable:表示的是类型变量，它用来反映在JVM编译该泛型前的信息。如List<T>中的T就是类型变量，它在编译时需被转换为一个具体的类型后才能正常使用。

    //WildcardType:表示的是通配符泛型，如? extends Number

    public Type type = null;

    /**
     * Throws ClassCastException unless the runtime class's generic superclass is a parameterized
     * type.
     */
    public GenericTypeToken() {
        //取子类所声明的泛型父类中的第一个实际类型参数
        type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
