package places.ble;

import android.net.wifi.ScanResult;

import java.util.Comparator;

/**
 * Orders scan results by signal level, strongest first.
 *
 */
public final class ScanResultLevelComparator implements Comparator {
  /**
   * Compares its two arguments for order.  Returns a negative integer,
   * zero, or a positive integer as the first argument is less than, equal
   * to, or greater than the second.<p>
   * <p/>
   * In the foregoing description, the notation
   * <tt>sgn(</tt><i>expression</i><tt>)</tt> designates the mathematical
   * <i>signum</i> function, which is defined to return one of <tt>-1</tt>,
   * <tt>0</tt>, or <tt>1</tt> according to whether the value of
   * <i>expression</i> is negative, zero or positive.<p>
   * <p/>
   * The implementor must ensure that <tt>sgn(compare(x, y)) ==
   * -sgn(compare(y, x))</tt> for all <tt>x</tt> and <tt>y</tt>.  (This
   * implies that <tt>compare(x, y)</tt> must throw an exception if and only
   * if <tt>compare(y, x)</tt> throws an exception.)<p>
   * <p/>
   * The implementor must also ensure that the relation is transitive:
   * <tt>((compare(x, y)&gt;0) &amp;&amp; (compare(y, z)&gt;0))</tt> implies
   * <tt>compare(x, z)&gt;0</tt>.<p>
   * <p/>
   * Finally, the implementer must ensure that <tt>compare(x, y)==0</tt>
   * implies that <tt>sgn(compare(x, z))==sgn(compare(y, z))</tt> for all
   * <tt>z</tt>.<p>
   * <p/>
   * It is generally the case, but <i>not</i> strictly required that
   * <tt>(compare(x, y)==0) == (x.equals(y))</tt>.  Generally speaking,
   * any comparator that violates this condition should clearly indicate
   * this fact.  The recommended language is "Note: this comparator
   * imposes orderings that are inconsistent with equals."
   *
   * @param object1 the first ScanResult to be compared
   * @param object2 the second ScanResult to be compared
   * @return a negative integer, zero, or a positive integer as the first
   * argument is less than, equal to, or greater than the second.
   */
  @Override public int compare(final Object object1, final Object object2) {
    // Subtracting the first level from the second sorts in descending order. With levels -60 and
    // -80, compare gives -80 - (-60) = -20, so -60 comes first. Equal levels compare as 0, so a
    // stable sort keeps their input order. Both arguments must be ScanResult instances, or the
    // cast throws ClassCastException.
    final ScanResult result1 = (ScanResult) object1;
    // place higher levels to be lower in sort
    // -89 should be "higher" level than -90
    return ((ScanResult) object2).level - result1.level;
  }
}
