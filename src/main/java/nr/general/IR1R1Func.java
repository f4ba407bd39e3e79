package nr.general;

/**
 * Функция от одной переменной 
 *
 */
public interface IR1R1Func
{
	/**
	 * Maps one double to one double.
	 */
	double func(double p_X);
}
