/*
 * Reads a source file in 4096-byte chunks, XORs each chunk in place with a repeating 15-byte key,
 * and writes the result to an output file. main passes both paths to fileProcess, which reports
 * the outcome; copy closes both streams.
 */
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 针对二进制文件编码
 * 在命令行执行：
 * java FileUtils  file1 file2 
 * file1表示需要编码的原文件
 * file2表示输出文件名
 */
public class FileUtils {
    public static void main(String [] args){
        // Any other argument count does nothing and prints nothing.
        if(args != null && 2 == args.length){
            fileProcess(args[0],args[1]);
        }   
    }

    private static void fileProcess(String oldFile, String newFile){
        try{
            System.out.println("fileProcess oldFile = "+oldFile+", newFile = "+newFile);
            InputStream is = new FileInputStream(new File(oldFile));
            File outputFile = new File(newFile);
            copy(is, outputFile);
            System.out.println("success!");
        }catch(Exception e){
            System.out.println("fail");
            e.printStackTrace();
        }
    }
    
    private static void copy(InputStream is, File outputFile) throws IOException{
        OutputStream os = null;
        int bufferSize = 4096;
        try{
            os = new BufferedOutputStream(new FileOutputStream(outputFile), bufferSize );
            byte[] b = new byte[bufferSize];
            int len = 0;
            // read may fill fewer than 4096 bytes; only those len bytes are encoded and written.
            while((len=is.read(b))!=-1){
                //在此处对流数据进行加密操作
                encode(b, len);
                os.write(b, 0, len);
            }
        }finally{
            // copy closes the input stream it was given, even when opening the output fails.
            if(is!=null){
                is.close();
            }
            if(os!=null){
                os.close();
            }
        }
    }
    /**
     * 采用异或方式加密，密钥在每次调用时从头开始
     * 
     * @param input 待加密的数据，原地修改
     * @param len 需要加密的字节数
     * @return byte[] 加密后的数据（即input）
     */
    private static byte[] encode(byte[] input, int len) {
        //byte 类型的密钥（15字节）
        byte[] key={0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}; // placeholder key
        int i=0;
        int j=0;
        for(i=0;i<len;i++)
        {
            input[i] = (byte)(input[i] ^ key[j]);
            // The key index wraps after 14, so byte 15 of a chunk uses key[0] again.
            if (j<14){
                j++;
            }else{
                j=0;
            }
        }
        return input;
    }


}
