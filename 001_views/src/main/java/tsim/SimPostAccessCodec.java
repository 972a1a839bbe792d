/*
 * A pass-through JMF video codec that reports the matching frame number to an IndexedSimulation
 * for each buffer it processes. Any input format is echoed as the output format.
 * setFramePositionControl must be called before processing whenever a simulation is set.
 */
package tsim;

import javax.media.Buffer;
import javax.media.Format;
import javax.media.Time;
import javax.media.control.FramePositioningControl;
import javax.media.format.VideoFormat;

public class SimPostAccessCodec implements FramePositionCodec{

		private FramePositioningControl fpc=null;
		private IndexedSimulation isimulation=null;

		protected Format supportedIns[] = {new VideoFormat(null)};
		protected Format supportedOuts[] = {new VideoFormat(null)};

		Format input=null;
		Format output=null;


	public SimPostAccessCodec(IndexedSimulation isimulation){
		super();
		this.isimulation=isimulation;
	}

	void accessFrame(Buffer inBuffer){
		if(isimulation!=null){
			// Buffer timestamps are in nanoseconds, matching the Time(long) constructor, and fpc
			// maps that time to a frame number.
			Time t=new Time(inBuffer.getTimeStamp());
			this.isimulation.updateIndex(fpc.mapTimeToFrame(t));
		}
	}

	public void setFramePositionControl(FramePositioningControl fpc){
		this.fpc=fpc;
	}



	public String getName(){
		return "SimPostAccessCodec";
	}

	public void open(){
	}

	public void close(){
	}

	public void reset(){
	}

		public Format[] getSupportedInputFormats(){
        		return supportedIns;
		}


		public Format[] getSupportedOutputFormats(Format in){
			// A null input yields the generic video format; otherwise the codec offers exactly the
			// input format.
			if(in==null)
				return supportedOuts;
			Format sp[]=new Format[1];	
			sp[0]=in;	
			return sp;
		}


		public Format setInputFormat(Format format){
			input=format;
			return input;
		}

		public Format setOutputFormat(Format format){
			output=format;
			return output;
		}

		public int process(Buffer inBuffer, Buffer outBuffer){
			
			accessFrame(inBuffer);
			
			// Swapping the data objects hands the frame to the output without copying it.
			Object tmp = inBuffer.getData();
      	inBuffer.setData(outBuffer.getData());
      	outBuffer.setData(tmp);
      	outBuffer.setFormat(inBuffer.getFormat());
			outBuffer.setLength(inBuffer.getLength());
			outBuffer.setOffset(inBuffer.getOffset());

			// 0 is PlugIn.BUFFER_PROCESSED_OK.
			return 0;
		}



	public Object[] getControls(){
			Object o[]=new Object[0];
			return o;
	}
	public Object getControl(java.lang.String command){
			return null;
	}

}
