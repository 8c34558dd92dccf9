package net.obvolor.testdatabuilder;

import java.lang.reflect.Constructor;

/** Builds an order from default arguments and prints what it got. */
public class Example {
    enum Size { SMALL, LARGE }

    static class Order {
        final int quantity;
        final String item;
        final boolean gift;
        final Size size;

        Order(int quantity, String item, boolean gift, Size size) {
            this.quantity = quantity;
            this.item = item;
            this.gift = gift;
            this.size = size;
        }
    }

    public static void main(String[] args) throws Exception {
        Constructor<?> constructor = Order.class.getDeclaredConstructors()[0];
        Order order = (Order) constructor.newInstance(Utils.createParameters(constructor));
        System.out.println("quantity=" + order.quantity + " item=" + order.item + " gift="
                + order.gift + " size=" + order.size);
    }
}
