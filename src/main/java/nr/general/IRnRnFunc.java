/*
 * Maps any number of coordinates to an array of values.
 */
package nr.general;

public interface IRnRnFunc
{
	public double[] func(double... p_Coordinates);
}
