package nr.simulatedAnnealing;

import nr.general.IRnR1Func;

/**
 * Downhill simplex (Nelder-Mead): the annealing simplex at zero temperature.
 */
public class Simplex
{
	static final int MAX_EVALUATIONS=5000;
	
	/**
	 * The value at the point minimize returned.
	 */
	public double fmin;
	
	double m_Ftol;
	
	public Simplex(double p_Ftol)
	{
		m_Ftol=p_Ftol;
	}
	
	/**
	 * Runs from the point and the n points moved by p_Del along one axis each until the fractional
	 * spread of the vertex values falls under the tolerance or MAX_EVALUATIONS is reached.
	 */
	public double[] minimize(double[] p_Point,double p_Del,IRnR1Func p_Func)
	{
		SimulatedAnnealing v_SA=new SimulatedAnnealing(p_Point,p_Del,m_Ftol,p_Func);
		v_SA.solve(0.0,0.0,MAX_EVALUATIONS,1);
		fmin=v_SA.yb;
		return v_SA.pb;
	}
}
