/*
 * Declares a class whose main method does nothing when run.
 */
package sql;

public class test {
    public static void main(String[] args){
    }
}
