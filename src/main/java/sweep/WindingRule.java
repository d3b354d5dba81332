/*
 * Four winding-rule choices: EvenOdd, NonZero, Positive and Negative.
 */
package sweep;

public enum WindingRule {
    EvenOdd,
    NonZero,
    Positive,
    Negative
}
