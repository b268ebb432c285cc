/*
 * Creates an instance in main and prints one fixed line of text to standard output.
 */
package bean;

public class Wangxin {

    public void print() {
        System.out.println("我是张三");
    }


    public static void main(String[] args) {
        Wangxin wangxin = new Wangxin();
        wangxin.print();
    }
}
