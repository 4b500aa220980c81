/*
 * Declares an empty public class with no fields or methods.
 */
package gallatia.zuma;

public class Facebook {
}
