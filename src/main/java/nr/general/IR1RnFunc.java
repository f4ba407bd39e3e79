package nr.general;

/**
 *	Функция от одной переменной, возвращающая массив размерности n,
 *	где n >= 1. 
 */
public interface IR1RnFunc
{
	/**
	 * The returned array has length n of at least 1.
	 */
	double[] func(double p_Val);
}
