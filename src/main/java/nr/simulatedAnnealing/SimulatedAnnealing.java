package nr.simulatedAnnealing;

import java.util.Random;

import nr.general.IRnR1Func;

/**
 * Минимизация методом simulated annealing на симплексе:
 * downhill simplex, в котором к значениям вершин прибавляется тепловой шум.
 * При нулевой температуре это обычный downhill simplex.
 */
public class SimulatedAnnealing
{
	static final double TINY=1.0e-10;
	
	/**
	 * The lowest point ever evaluated and its value.
	 */
	public double[] pb;
	public double yb=Double.MAX_VALUE;
	
	double[][] m_P;
	double[] m_Y;
	double m_Ftol;
	IRnR1Func m_Func;
	Random m_Random=new Random();
	
	/**
	 * The starting simplex is p_Point and the n points moved by p_Del along one axis each.
	 */
	public SimulatedAnnealing(double[] p_Point,double p_Del,double p_Ftol,IRnR1Func p_Func)
	{
		m_Ftol=p_Ftol;
		m_Func=p_Func;
		m_P=new double[p_Point.length+1][];
		m_Y=new double[p_Point.length+1];
		for(int i=0;i<m_P.length;i++)
		{
			m_P[i]=p_Point.clone();
			if(i>0)
				m_P[i][i-1]+=p_Del;
			m_Y[i]=eval(m_P[i]);
		}
	}
	
	/**
	 * p_MaxIteratorForAnneling temperature steps falling linearly from p_Tmax to p_Tmin, the last one
	 * at p_Tmin, with up to p_Iter function evaluations at each.
	 */
	public void solve(double p_Tmax,double p_Tmin,int p_Iter,int p_MaxIteratorForAnneling)
	{
		for(int k=p_MaxIteratorForAnneling-1;k>=0;k--)
			anneal(p_Tmin+(p_Tmax-p_Tmin)*k/Math.max(p_MaxIteratorForAnneling-1,1),p_Iter);
	}
	
	double eval(double[] p_X)
	{
		double v_Y=m_Func.func(p_X);
		if(v_Y<yb)
		{
			yb=v_Y;
			pb=p_X.clone();
		}
		return v_Y;
	}
	
	/**
	 * Positive thermal fluctuation -T*ln(u), u uniform in (0,1].
	 */
	double fluctuation(double p_T)
	{
		return -p_T*Math.log(1.0-m_Random.nextDouble());
	}
	
	void anneal(double p_T,int p_Iter)
	{
		int v_N=m_Y.length-1;
		double[] v_Flu=new double[v_N+1];
		while(true)
		{
			int v_Lo=0,v_Hi=0,v_NHi=0;
			for(int i=0;i<=v_N;i++)
			{
				v_Flu[i]=m_Y[i]+fluctuation(p_T);
				if(v_Flu[i]<v_Flu[v_Lo])
					v_Lo=i;
				if(v_Flu[i]>v_Flu[v_Hi])
					v_Hi=i;
			}
			if(v_Hi==0)
				v_NHi=1;
			for(int i=0;i<=v_N;i++)
				if(i!=v_Hi && v_Flu[i]>v_Flu[v_NHi])
					v_NHi=i;
			double v_Rtol=2.0*Math.abs(v_Flu[v_Hi]-v_Flu[v_Lo])/(Math.abs(v_Flu[v_Hi])+Math.abs(v_Flu[v_Lo])+TINY);
			if(v_Rtol<m_Ftol || p_Iter<=0)
			{
				Util.SWAP(m_Y,0,v_Lo);
				for(int j=0;j<v_N;j++)
					Util.SWAP(m_P,0,v_Lo,j);
				return;
			}
			// Reflect the highest vertex through the centroid of the others
			double v_Try=tryMove(v_Hi,-1.0,v_Flu,p_T);
			p_Iter--;
			if(v_Try<=v_Flu[v_Lo])
			{
				tryMove(v_Hi,2.0,v_Flu,p_T);
				p_Iter--;
			}
			else if(v_Try>=v_Flu[v_NHi])
			{
				double v_Save=v_Flu[v_Hi];
				if(tryMove(v_Hi,0.5,v_Flu,p_T)>=v_Save)
				{
					// Shrink toward the lowest vertex
					for(int i=0;i<=v_N;i++)
						if(i!=v_Lo)
						{
							for(int j=0;j<v_N;j++)
								m_P[i][j]=0.5*(m_P[i][j]+m_P[v_Lo][j]);
							m_Y[i]=eval(m_P[i]);
						}
					p_Iter-=v_N;
				}
				p_Iter--;
			}
		}
	}
	
	/**
	 * Trial point (1-p_Fac)*c + p_Fac*P[p_Hi], c the centroid of the other vertices. It replaces
	 * vertex p_Hi when its value less a thermal fluctuation is below p_Flu[p_Hi]; returns that value.
	 */
	double tryMove(int p_Hi,double p_Fac,double[] p_Flu,double p_T)
	{
		int v_N=m_Y.length-1;
		double[] v_Try=new double[v_N];
		for(int j=0;j<v_N;j++)
		{
			double v_C=0.0;
			for(int i=0;i<=v_N;i++)
				if(i!=p_Hi)
					v_C+=m_P[i][j];
			v_Try[j]=(1.0-p_Fac)*v_C/v_N+p_Fac*m_P[p_Hi][j];
		}
		double v_Y=eval(v_Try);
		double v_Flu=v_Y-fluctuation(p_T);
		if(v_Flu<p_Flu[p_Hi])
		{
			m_P[p_Hi]=v_Try;
			m_Y[p_Hi]=v_Y;
			p_Flu[p_Hi]=v_Flu;
		}
		return v_Flu;
	}
}
