package nr.general;

/**
 * 	Функция от n переменных
 *
 */
public interface IRnR1Func
{
	/**
	 * Varargs lets callers pass either an array or separate values.
	 */
	double func(double... p_Coordinates);
}
