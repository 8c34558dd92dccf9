package net.obvolor.testdatabuilder;

import java.lang.reflect.Constructor;

/** Builds an order from default arguments and prints what it got. */
public class Example {
    enum Size { SMALL, LARGE }

    record Order(int quantity, String item, boolean gift, Size size) {}

    public static void main(String[] args) throws Exception {
        Constructor<?> constructor = Order.class.getDeclaredConstructors()[0];
        System.out.println(constructor.newInstance(Utils.createParameters(constructor)));
    }
}
