/*
 * Swaps two values in place, within one column of a matrix or within a plain array.
 */
package nr.simulatedAnnealing;

public class Util
{
	static void SWAP(double[][] p_Vector,int p_1,int p_2 ,int p_n)
	{
		double v_1=p_Vector[p_1][p_n];
		p_Vector[p_1][p_n]=p_Vector[p_2][p_n];
		p_Vector[p_2][p_n]=v_1;
	}
	
	static void SWAP(double[] p_Vector,int p_1,int p_2)
	{
		double v_1=p_Vector[p_1];
		p_Vector[p_1]=p_Vector[p_2];
		p_Vector[p_2]=v_1;
	}
}
