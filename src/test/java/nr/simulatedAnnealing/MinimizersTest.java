/*
 * Runs the minimizer jobs with System.out captured, parses the single printed line into
 * coordinates plus the value, and checks those numbers; other tests call the benchmark functions
 * directly at known points.
 */
package nr.simulatedAnnealing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

import nr.simulatedAnnealing.SimulatedAnnealingTest.*;

public class MinimizersTest
{
	/**
	 * The whole output must be one line like "{x, y, z, } = v" with a line break; each coordinate
	 * ends in ", ", so group 1 splits cleanly.
	 */
	static final Pattern LINE=Pattern.compile("\\{((?:\\S+, )+)\\} = (\\S+)\\R");
	
	/**
	 * Runs p_Job with System.out captured; returns the point of the one printed line, its value last.
	 */
	static double[] printed(Runnable p_Job)
	{
		PrintStream v_Out=System.out;
		ByteArrayOutputStream v_Buf=new ByteArrayOutputStream();
		System.setOut(new PrintStream(v_Buf));
		try
		{
			p_Job.run();
		}
		finally
		{
			// Restored in finally, so a job that throws still leaves System.out on the console for
			// later tests.
			System.setOut(v_Out);
		}
		Matcher v_M=LINE.matcher(v_Buf.toString());
		// matches() needs the whole captured text to be exactly one such line; on failure the text
		// becomes the message.
		assertTrue(v_Buf.toString(),v_M.matches());
		String[] v_X=v_M.group(1).split(", ");
		// The value goes last, so three coordinates give length 4.
		double[] v_Ret=new double[v_X.length+1];
		for(int i=0;i<v_X.length;i++)
			v_Ret[i]=Double.parseDouble(v_X[i]);
		v_Ret[v_X.length]=Double.parseDouble(v_M.group(2));
		return v_Ret;
	}
	
	@Test
	public void mainPrintsSchwefelAtTheBestPoint()
	{
		double[] v_R=printed(() -> SimulatedAnnealingTest.main(new String[0]));
		assertEquals(4,v_R.length);
		assertTrue(v_R[3]<=0.0);
		assertEquals(new Schwefel().func(new double[] {v_R[0],v_R[1],v_R[2]}),v_R[3],0.0);
	}
	
	@Test
	public void annealingFindsDeJongsMinimum()
	{
		double[] v_R=printed(() -> new DeJongs().solve());
		assertTrue(""+v_R[3],v_R[3]<78.6/2);
	}
	
	@Test
	public void simplexFindsDeJongsMinimum()
	{
		// The flag is false only for this run; finally sets it back to true for other tests.
		SimulatedAnnealingTest.g_F=false;
		try
		{
			double[] v_R=printed(() -> new DeJongs().solve());
			for(int i=0;i<3;i++)
				assertEquals(0.0,v_R[i],1e-6);
			assertTrue(v_R[3]<1e-10);
		}
		finally
		{
			SimulatedAnnealingTest.g_F=true;
		}
	}
	
	@Test
	public void benchmarkFunctionsAtTheirMinima()
	{
		double[] v_0={0,0,0};
		assertEquals(0.0,new DeJongs().func(v_0),0.0);
		assertEquals(0.0,new Axis_parallel_hyper_ellipsoid().func(v_0),0.0);
		assertEquals(0.0,new Rotated_hyper_ellipsoid().func(v_0),0.0);
		assertEquals(0.0,new Rastrigins().func(v_0),1e-12);
		assertEquals(0.0,new Rosenbrocks_valley().func(new double[] {1,2,3,4,5,6}),0.0);
		assertEquals(-418.9829*3,new Schwefel().func(new double[] {420.9687,420.9687,420.9687}),1e-3);
	}
	
	@Test
	public void benchmarkFunctionBranches()
	{
		assertEquals(0.0,new Schwefel().func(new double[] {420.9687,500.1,420.9687}),0.0);
		assertEquals(0.0,new Rosenbrocks_valley().func(new double[] {7}),0.0);
	}
}
