package nr.simulatedAnnealing;

import nr.general.IRnR1Func;

public class SimulatedAnnealingTest
{
	// При g_F = true идет тестирование Simulated annealing
	// иначе тестирование symplex
	static boolean g_F=true;
	
	public static abstract class SimulatedAnnealingFunc implements IRnR1Func
	{
		/**
		 * Subclass constructors must set this, because solve passes it straight to the solver.
		 */
		double[] m_Point;
		
		public void solve()
		{
			solve(100000, 50, 100);
		}
		
		public void solve(double p_Tmax, int iter, int p_MaxIteratorForAnneling)
		{
			if(g_F)
			{
				SimulatedAnnealing v_SA=new SimulatedAnnealing(m_Point,1.e-5,1.e-8,this);
				v_SA.solve(p_Tmax,0.0,iter,p_MaxIteratorForAnneling);
				print(v_SA);
			}
			else
			{
				Simplex v_S=new Simplex(1.e-8);
				double x[]=v_S.minimize(m_Point,1.e-5,this);
				print(x,v_S.fmin);
			}
		}
	}
	
/*D
	F(x) = (x1^2 + ... + xn^2)
	DeJong's function (sphere)
	Минимум при x=0
*/
	public static class DeJongs extends SimulatedAnnealingFunc
	{
		DeJongs()
		{
			m_Point=new double[] {5.12,5.12,5.12};
		}
		
		public double func(double[] p_Y)
		{
			double v_Ret=0.0;
			for(int i=0;i<p_Y.length;i++)
				v_Ret+=p_Y[i]*p_Y[i];
			return v_Ret;
		}
	}
	
/*D
	F = (x1^2 + 2*x2^2 + 3*x3^2 + ... + n*xn^2)
	Axis_parallel_hyper-ellipsoid
	Минимум при x=0
*/
	public static class Axis_parallel_hyper_ellipsoid extends SimulatedAnnealingFunc
	{
		Axis_parallel_hyper_ellipsoid()
		{
			m_Point=new double[] {5.12,5.12,5.12};
		}
		
		public double func(double[] p_Y)
		{
			double v_Ret=0.0;
			for(int i=0;i<p_Y.length;i++)
				v_Ret+=(i+1)*p_Y[i]*p_Y[i];
			return v_Ret;
		}
	}
	
/*D
	F = (x1^2 + (x1^2+x2^2) + (x1^2+x2^2+x3^2) + ... + (x1^2+...+ xn^2))
	Rotated_hyper_ellipsoid
	Минимум при x=0
*/
	public static class Rotated_hyper_ellipsoid extends SimulatedAnnealingFunc
	{
		Rotated_hyper_ellipsoid()
		{
			m_Point=new double[] {65.536,65.536,65.536};
		}
		
		public double func(double[] p_Y)
		{
			double v_Ret=0.0;
			// Coordinate j is counted length - j times, so for three coordinates p_Y[0] has weight
			// 3 and p_Y[2] weight 1.
			for(int i=0;i<p_Y.length;i++)
				for(int j=0;j<=i;j++)
					v_Ret+=p_Y[j]*p_Y[j];
			return v_Ret;
		}
	}

	
/*D
	Rosenbrock's "banana valley" function:

	F = (1 - X1)^2 + 100*(X2 - X1^2)^2 +(1 - X2)^2 + 100*(X3 - X2^2)^2 +...
	
	This implementation shifts the co-ordinates: Xi is taken as p_Y[i] - i
	in the squared term and p_Y[i+1] - (i+1) in the difference, so the
	global minimum of 0 lies at p_Y[i] = i + 1.
*/
	public static class Rosenbrocks_valley extends SimulatedAnnealingFunc
	{
		Rosenbrocks_valley()
		{
			m_Point=new double[] {2.048,2.048,2.048,2.048,2.048,2.048};
		}
		
		public double func(double[] p_Y)
		{
			double v_Ret=0.0;
			// Each term pairs p_Y[i] with p_Y[i+1], so the loop stops one short and a one-element
			// point always gives 0.
			for(int i=0;i<p_Y.length-1;i++)
			{
				// The shift makes the minimum 0 at p_Y[i] = i + 1: with p_Y = {1, 2, 3}, v1 =
				// (i+2) - (i+1) - 1*1 = 0 and v2 = 1 - 1 = 0 for each i.
				double v1=p_Y[i+1]-(i+1)-(p_Y[i]-i)*(p_Y[i]-i);
				double v2=1-(p_Y[i]-i);
				v_Ret+=100*v1*v1+v2*v2;
			}
			return v_Ret;
		}
	}
	
/*D
	Rastrigin's function
	f(x)=10*N+SUM(xi^2 - 10*cos(2*pi*xi))
	Минимум при xi = 0
*/
	public static class Rastrigins extends SimulatedAnnealingFunc
	{
		Rastrigins()
		{
			m_Point=new double[] {5.12,5.12,5.12};
		}
		
		public double func(double[] p_Y)
		{
			// At the origin each cos term is 1, so the ten-per-coordinate terms cancel and f is 0.
			double v_Ret=10*p_Y.length;
			for(int i=0;i<p_Y.length;i++)
			{
				double v_X=p_Y[i];
				v_Ret+=v_X*v_X - 10.0*Math.cos(2.0*Math.PI*v_X);
			}
			return v_Ret;
		}
	}
	
/*D
	Schwefel's function
	F(x) = SUM( -x*sin(sqrt(|x|)) )
	Имеет глобальный минимум при
	xi= 420.9687 для D-мерного пространства 
	получаем -418.9829 * D
	Вне области |xi| <= 500 возвращается 0
*/
	public static class Schwefel extends SimulatedAnnealingFunc
	{
		Schwefel()
		{
			// The origin also gives 0, the same value as a point outside the box.
			m_Point=new double[] {0,0,0};
		}
		
		public double func(double[] p_Y)
		{
			double v_Ret=0.0;
			for(int i=0;i<p_Y.length;i++)
			{
				double v_X=p_Y[i];
				// One coordinate outside |x| <= 500 discards the whole partial sum and returns 0.
				if(Math.abs(v_X)>500.0)
					return 0.0;
				v_Ret+=-v_X*Math.sin(Math.sqrt(Math.abs(v_X)));
			}
			return v_Ret;
		}
	}

	public static void main(String[] args) 
	{
		new Schwefel().solve(1000,10,100);
	}

	public static void print(SimulatedAnnealing p_Val)
	{
		print(p_Val.pb,p_Val.yb);
	}
	
	public static void print(double[] p_x,double y)
	{
		String v_Val="{";
		// Every element, including the last, is followed by ", ", so {1.0, 2.0} prints "{1.0, 2.0,
		// } = y".
		for(int i=0;i<p_x.length;i++)
			v_Val+=p_x[i]+", ";
		v_Val+="} = "+y;
		System.out.println(v_Val);
	}
}
