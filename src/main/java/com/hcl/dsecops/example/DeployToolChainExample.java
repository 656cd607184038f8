package com.hcl.dsecops.example;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.hcl.dsecops.model.ProjectConfig;
import com.hcl.dsecops.service.DeployToolChain;

import java.io.File;
import java.io.IOException;

/**
 * Runs a job of DeployToolChain as a caller does: install FILE, create FILE, url TOOL PIPELINE or
 * settings PIPELINE, where FILE is a ProjectConfig in JSON.
 */
public class DeployToolChainExample {
    public static void main(String[] args) throws IOException {
        switch (args.length > 0 ? args[0] : "") {
            case "install" -> System.out.println(DeployToolChain.installPipeline(read(args[1])));
            case "create" -> System.out.println(DeployToolChain.createProject(read(args[1])));
            case "url" -> System.out.println(DeployToolChain.getUrl(args[1], args[2]));
            case "settings" -> System.out.println(DeployToolChain.getPipelineSettingsMap(args[1]));
            default -> System.out.println("usage: install FILE | create FILE | url TOOL PIPELINE | settings PIPELINE");
        }
    }

    private static ProjectConfig read(String file) throws IOException {
        return new ObjectMapper().readValue(new File(file), ProjectConfig.class);
    }
}
